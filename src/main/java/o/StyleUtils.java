package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import common.ViewUtils;

/** Colour helpers of Plotline's flow views. */
public final class StyleUtils {
    private StyleUtils() {}

    /** True for a colour Color.parseColor accepts ("#RRGGBB", "#AARRGGBB" or a colour name). */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static Drawable tintedDrawable(Context context, int drawableId, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /** The given shape drawable filled with color, with the corner radius and border in dp. */
    public static Drawable roundedDrawable(Context context, int drawableId, Float cornerRadius, int color, Float borderWidth, int borderColor) {
        Drawable base = ContextCompat.getDrawable(context, drawableId);
        GradientDrawable drawable = base instanceof GradientDrawable ? (GradientDrawable) base.mutate() : new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(ViewUtils.dpToPx(cornerRadius));
        drawable.setStroke((int) ViewUtils.dpToPx(borderWidth), borderColor);
        return drawable;
    }
}
