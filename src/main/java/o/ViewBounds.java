package o;

import android.graphics.RectF;

import common.ViewUtils;

/** A target view's bounds on screen, as found on this device. */
public class ViewBounds {
    public final RectF rect;

    public ViewBounds(RectF rect) {
        this.rect = rect;
    }

    /**
     * The bounds on this screen: bounds taken on a screen of another size (the layout's device
     * width and height, when set) are scaled to this one.
     */
    public RectF toRect(float deviceWidth, float deviceHeight) {
        float sx = deviceWidth > 0 ? ViewUtils.getScreenWidth() / deviceWidth : 1f;
        float sy = deviceHeight > 0 ? ViewUtils.getScreenHeight() / deviceHeight : 1f;
        return new RectF(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy);
    }
}
