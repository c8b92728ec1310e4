package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeOverlay {
  private static final int[] themeAttrs = {android.R.attr.theme, com.google.android.material.R.attr.theme};
  private static final int[] overlayAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

  /**
   * Wraps the context with the theme overlay given by the materialThemeOverlay attribute, unless
   * the context already carries that overlay. A theme set in the attributes is applied on top.
   */
  public static Context createThemedContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // 0 means no overlay was set, and the context is returned unchanged.
    int themeOverlay = getMaterialThemeOverlay(context, attrs, defStyleAttr, defStyleRes);
    boolean isThemeOverlay =
        context instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay;

    // If the context is already wrapped with the appropriate theme overlay, no-op.
    if (themeOverlay != 0 && !isThemeOverlay) {
      Context themedContext = new ContextThemeWrapper(context, themeOverlay);
      // The theme attribute is read from the original context and applied to the wrapped one.
      int themeOverlayFromAttribute = getThemeOverlayFromAttrs(context, attrs);
      if (themeOverlayFromAttribute != 0) {
        themedContext.getTheme().applyStyle(themeOverlayFromAttribute, true);
      }
      return themedContext;
    }

    return context;
  }

  /**
   * android:theme wins over the app theme attribute; 0 when neither is set.
   */
  private static int getThemeOverlayFromAttrs(Context originalContext, AttributeSet attrs) {
    TypedArray a = originalContext.obtainStyledAttributes(attrs, themeAttrs);
    int themeOverlay = a.getResourceId(0, 0);
    int materialOverlay = a.getResourceId(1, 0);

    // Recycled before returning, as TypedArray requires.
    a.recycle();

    return themeOverlay != 0 ? themeOverlay : materialOverlay;
  }

  private static int getMaterialThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int materialThemeOverlay = a.getResourceId(0, 0);
    a.recycle();
    return materialThemeOverlay;
  }
}
