package o;

/**
 * Blending happens in linear light, not on raw sRGB bytes.
 */
public class ColorUtils {
    private static float linearToSrgb(float f) {
        return f <= 0.0031308f ? 12.92f * f : (float) (Math.pow((double) f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    private static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((0.055f + f) / 1.055f), 2.4000000953674316d);
    }

    /**
     * Blend between two ARGB colors using the given ratio.
     * @param ratio The ratio between the two colors. 0.0 is color1, 1.0 is color2.
     * @param color1 First color.
     * @param color2 Second color.
     * @return The blended color.
     */
    public static int blendColors(float ratio, int color1, int color2) {
        // Equal inputs return unchanged, with no float round-trip.
        if (color1 == color2) {
            return color1;
        }
        float a1 = ((float) ((color1 >> 24) & 255)) / 255.0f;
        float r1 = srgbToLinear(((float) ((color1 >> 16) & 255)) / 255.0f);
        float g1 = srgbToLinear(((float) ((color1 >> 8) & 255)) / 255.0f);
        float b1 = srgbToLinear(((float) (color1 & 255)) / 255.0f);
        float r2 = srgbToLinear(((float) ((color2 >> 16) & 255)) / 255.0f);
        float g2 = srgbToLinear(((float) ((color2 >> 8) & 255)) / 255.0f);
        float b2 = srgbToLinear(((float) (color2 & 255)) / 255.0f);
        float r = linearToSrgb(r1 + (r2 - r1) * ratio);
        float g = linearToSrgb(g1 + (g2 - g1) * ratio);
        float b = linearToSrgb(b1 + (b2 - b1) * ratio);
        // Alpha is interpolated directly, without the gamma step. Example: blending 0xFF000000 and
        // 0xFFFFFFFF at 0.5 gives 0xFFBCBCBC, not 0xFF808080.
        return Math.round((a1 + ((((float) ((color2 >> 24) & 255)) / 255.0f) - a1) * ratio) * 255.0f) << 24
                | Math.round(r * 255.0f) << 16 | Math.round(g * 255.0f) << 8
                | Math.round(b * 255.0f);
    }
}
