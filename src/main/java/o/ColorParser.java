package o;

import android.graphics.Color;

/**
 * Written for its caller o/TimerCollapsedView (and o/TemplateBuilder, its base): a
 * template colour key parsed as Color.parseColor reads it, or the given default colour when the
 * value is not a colour.
 */
public final class ColorParser {
    private ColorParser() {
    }

    public static int parseOrDefault(String color, String defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {
            return Color.parseColor(defaultColor);
        }
    }
}
