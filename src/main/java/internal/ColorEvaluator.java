/*
 * Interpolates between two packed ARGB colors for Android property animations, with one shared
 * instance from getInstance.
 */
package internal;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integers; anything else throws ClassCastException.
        return evaluateColor(fraction, (Integer) startValue, (Integer) endValue);
    }

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    // Blends the color channels in linear space (gamma 2.2), alpha is blended directly.
    public Integer evaluateColor(float fraction, Integer startValue, Integer endValue) {
        int startColor = startValue.intValue();
        float startA = ((startColor >> 24) & 255) / 255.0f;
        float startR = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        int endColor = endValue.intValue();
        float endA = ((endColor >> 24) & 255) / 255.0f;
        float endR = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        // The exponent 0.4545... is 1/2.2, turning the blended linear value back into gamma space.
        float r = (float) Math.pow(startR + ((endR - startR) * fraction), 0.45454545454545453d);
        float g = (float) Math.pow(startG + ((endG - startG) * fraction), 0.45454545454545453d);
        float b = (float) Math.pow(startB + (fraction * (endB - startB)), 0.45454545454545453d);
        // Example: halfway from 0xFF000000 to 0xFFFFFFFF, linear red is 0.5, 0.5^(1/2.2) is about
        // 0.73, and times 255 that rounds to 186, giving 0xFFBABABA. Channels are not clamped, so
        // a fraction outside 0 to 1 can push a channel past 0 to 255.
        return Integer.valueOf((Math.round((startA + (fraction * (endA - startA))) * 255.0f) << 24) | (Math.round(r * 255.0f) << 16) | (Math.round(g * 255.0f) << 8) | Math.round(b * 255.0f));
    }
}
