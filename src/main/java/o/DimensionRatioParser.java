package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Written for o/RatioShadowNode (a copy of React Native's ModalHostShadowNode),
 * which sizes every child with DimensionRatioParser.parse(themedContext): React Native's own
 * ModalHostHelper.getModalHostSize, which is package-private in react-android, so written here.
 * The size a full-window host gets: in portrait the smallest width and the largest height the
 * display offers, in landscape the reverse; a fullscreen window adds the status bar's height.
 */
public final class DimensionRatioParser {
    private DimensionRatioParser() {
    }

    public static Point parse(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point min = new Point();
        Point max = new Point();
        Point size = new Point();
        display.getCurrentSizeRange(min, max);
        display.getSize(size);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        boolean fullscreen = attributes.getBoolean(0, false);
        attributes.recycle();

        Resources resources = context.getResources();
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (fullscreen && statusBarId > 0) {
            statusBarHeight = (int) resources.getDimension(statusBarId);
        }

        if (size.x < size.y) {
            return new Point(min.x, max.y + statusBarHeight);
        }
        return new Point(max.x, min.y + statusBarHeight);
    }
}
