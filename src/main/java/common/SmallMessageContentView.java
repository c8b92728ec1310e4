package common;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public class SmallMessageContentView extends TemplateContentView {

  public SmallMessageContentView(
    Context context,
    TemplateRenderer renderer,
    int layoutId
  ) {
    super(context, layoutId, renderer);
    // Base views are set up first so the apply calls below have views to fill.
    setupBaseViews();
    applyTitle(renderer.ICustomTabsCallback$Stub$Proxy());
    applyMessage(renderer.ak());
    applyBackground(renderer.invoke());
    applyTitleColor(renderer.getInterfaceDescriptor());
    applyMessageColor(renderer.aj$a());
    applyDefaultStyle();
    applyLargeIcon(renderer.a());
  }

  // When flag 4 is set in defaultsMask, the default layout replaces layoutId.
  public SmallMessageContentView(
    Context context,
    TemplateRenderer renderer,
    int layoutId,
    int defaultsMask
  ) {
    // The mask only chooses the layout; the renderer and context pass through unchanged.
    this(context,
      renderer,
      (defaultsMask & 4) != 0 ? R.layout.content_view_small_single_line_msg : layoutId);
  }
}
