/*
 * Static helpers that resolve theme color attributes through Material's attribute lookup, then
 * mix, fade or classify ARGB colors with ColorUtils.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class getConfirmLabel {
    public static int getViewColor(View view, int colorAttr) {
        // Fails rather than falling back when the attribute cannot be resolved.
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(view, colorAttr);
    }

    public static int getContextColor(Context context, int colorAttr, String errorMessage) {
        return com.google.android.material.resources.MaterialAttributes.resolveOrThrow(context, colorAttr, errorMessage);
    }

    public static int getViewColorOrDefault(View view, int colorAttr, int defaultColor) {
        return getContextColorOrDefault(view.getContext(), colorAttr, defaultColor);
    }

    public static int getContextColorOrDefault(Context context, int colorAttr, int defaultColor) {
        TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context, colorAttr);
        // An unresolved attribute yields defaultColor; a resolved one returns its raw data field.
        return value != null ? value.data : defaultColor;
    }

    public static int blendViewColors(View view, int backgroundAttr, int overlayAttr, float overlayAlpha) {
        return blendColors(getViewColor(view, backgroundAttr), getViewColor(view, overlayAttr), overlayAlpha);
    }

    public static int blendColors(int backgroundColor, int overlayColor, float overlayAlpha) {
        // Scales the overlay's own alpha before compositing: alpha 200 at 0.5 rounds to 100, and
        // that overlay is then drawn over the background.
        return compositeColors(backgroundColor, ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)));
    }

    public static int compositeColors(int backgroundColor, int overlayColor) {
        // ColorUtils takes the foreground first, so the arguments are swapped.
        return ColorUtils.compositeColors(overlayColor, backgroundColor);
    }

    public static int modulateAlpha(int color, int alpha) {
        // Scales the existing alpha by alpha/255 with integer division: alpha 128 with 128 gives
        // 64.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static boolean isLight(int color) {
        // Fully transparent black (0) is never light; any other color must have luminance above
        // 0.5.
        if (color == 0 || ColorUtils.calculateLuminance(color) <= 0.5d) {
            return false;
        }
        return true;
    }
}
