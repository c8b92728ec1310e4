/*
 * Notification content view that fills a template layout from a TemplateRenderer: after the base
 * setup it initializes the views, then applies the title, message, background, colors and icons
 * taken from the renderer.
 */
package common;

import android.content.Context;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import o.TemplateBuilder;

public class SmallMessageContentView extends TemplateBuilder {

  public SmallMessageContentView(
    Context context,
    TemplateRenderer renderer,
    int layoutId
  ) {
    super(context, layoutId, renderer);
    initViews();
    setTitle(renderer.getPt_title());
    setMessage(renderer.getPt_msg());
    setCollapsedBackground(renderer.getPt_bg());
    setTitleColor(renderer.getPt_title_clr());
    setMessageColor(renderer.getPt_msg_clr());
    setSmallIcon();
    setLargeIcon(renderer.getPt_large_icon());
  }

  // When flag 4 is set in defaultsMask, the default layout replaces layoutId.
  public SmallMessageContentView(
    Context context,
    TemplateRenderer renderer,
    int layoutId,
    int defaultsMask
  ) {
    // Example: defaultsMask 5 has bit 4 set, so the single-line layout is used; mask 3 keeps
    // layoutId.
    this(context,
      renderer,
      (defaultsMask & 4) != 0 ? R.layout.content_view_small_single_line_msg : layoutId);
  }
}
