package app;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * A utility class for calculating overlay color with elevation.
 */
public class ElevationOverlay {
    /**
     * The alpha value used to render the accent overlay color.
     */
    private static final int OVERLAY_ALPHA = Math.round(0.02f * 255f);
    private final boolean enabled;
    private final int elevationOverlayColor;
    private final int elevationOverlayAccentColor;
    private final int surfaceColor;
    private final float displayDensity;

    /**
     * Constructs the ElevationOverlay helper class from the theme attributes of the given context.
     */
    public ElevationOverlay(Context context) {
        // Missing theme attributes fall back to false and 0, so overlays stay disabled and the
        // colors are transparent.
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(
                        context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(
                        context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(
            boolean elevationOverlayEnabled,
            int elevationOverlayColor,
            int elevationOverlayAccentColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = elevationOverlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Composites the standard surface color and an overlay color based on a level of elevation.
     */
    public int compositeSurface(float elevation) {
        return compositeOverlay(surfaceColor, elevation);
    }

    /**
     *  Composites the given color and an overlay color based on a level of elevation.
     */
    public int compositeOverlay(int backgroundColor, float elevation) {
        // If this color is the main surface color and this method is enabled then an overlay should be applied.
        if (enabled && isSurfaceColor(backgroundColor)) {
            return blendOverlay(backgroundColor, elevation);
        }
        // Else, either this method is disabled or the incoming backgroundColor is not the surface color, so just
        // return it as is.
        return backgroundColor;
    }

    /**
     * Overlays the given surface color with an alpha value determined by the elevation.
     */
    public int blendOverlay(int color, float elevation) {
        float alpha = overlayAlpha(elevation);
        // The blend is done on an opaque copy, and the input's original alpha is restored on
        // return. This keeps a translucent surface translucent.
        int alphaMod = Color.alpha(color);
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), elevationOverlayColor, alpha);
        // If there's an accent color then the overlay color is blended once more with it.
        if (alpha > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
            // The accent is layered at alpha 5, which is 0.02 × 255 rounded.
            color =
                    MaterialColors.layer(
                            color,
                            ColorUtils.setAlphaComponent(elevationOverlayAccentColor, OVERLAY_ALPHA));
        }
        return ColorUtils.setAlphaComponent(color, alphaMod);
    }

    public float overlayAlpha(float elevation) {
        // Zero or negative density or elevation gives no overlay. The density check also prevents
        // a division by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        // The alpha grows logarithmically with the elevation in dp and is capped at 1.
        float elevationDp = elevation / displayDensity;
        // Example: elevation 8 px at density 2 is 4 dp. log1p(4) ≈ 1.609, and 4.5 × 1.609 + 2 ≈
        // 9.24, so the alpha is ≈ 0.092.
        float alphaValue = 4.5f * (float) Math.log1p(elevationDp) + 2f;
        return Math.min(alphaValue / 100f, 1f);
    }

    /** Returns whether elevation overlays are enabled. */
    public boolean isEnabled() {
        return enabled;
    }

    private boolean isSurfaceColor(int backgroundColor) {
        // Only the background's alpha is ignored. A surfaceColor with alpha below 255 never
        // matches, so no overlay is applied in that case.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }
}
