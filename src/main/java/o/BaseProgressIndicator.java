/*
 * Reads Material progress indicator styling from XML attributes and the theme into public fields
 * at construction, and leaves drawing to subclasses. The constructor obtains one styled-attribute
 * array and fills thickness, corner radius and the two animation behaviours. It then resolves
 * indicator colours before the track colour, because the track colour may be derived from the
 * first indicator colour. The attribute array is recycled only after both colour resolvers have
 * read it.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

public abstract class BaseProgressIndicator {
    public int[] indicatorColors = new int[0];


    public int trackColor;

    public int trackThickness;

    public int trackCornerRadius;

    public int showAnimationBehavior;

    public int hideAnimationBehavior;

    public BaseProgressIndicator(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // Fallback thickness from the library dimension, used when the style sets no
        // trackThickness.
        int defaultTrackThickness = context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, set, R.styleable.BaseProgressIndicator, defStyleAttr, defStyleRes);
        trackThickness = MaterialResources.getDimensionPixelSize(context, attributes, R.styleable.BaseProgressIndicator_trackThickness, defaultTrackThickness);
        // Radius is capped at half the thickness so the rounded ends fit the track, e.g. thickness
        // 4px with a requested radius of 10px gives 2px.
        trackCornerRadius = Math.min(MaterialResources.getDimensionPixelSize(context, attributes, R.styleable.BaseProgressIndicator_trackCornerRadius, 0), this.trackThickness / 2);
        showAnimationBehavior = attributes.getInt(R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);
        hideAnimationBehavior = attributes.getInt(R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);
        // Must run before resolveTrackColor, which reads indicatorColors[0].
        resolveIndicatorColors(context, attributes);
        resolveTrackColor(context, attributes);
        attributes.recycle();
    }

    /**
     * Fills indicatorColors from one of three sources: the theme's colorPrimary when the attribute
     * is absent, a single colour when the attribute is not a resource reference (TypedValue type
     * 1), or an integer array resource otherwise. The array case rejects an empty array, so index
     * 0 exists after any branch.
     */
    private void resolveIndicatorColors(Context context, TypedArray typedArray) {
        if (!typedArray.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
            // -1 is the colour returned when colorPrimary cannot be resolved.
            indicatorColors = new int[]{MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
        } else if (typedArray.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type != 1) {
            indicatorColors = new int[]{typedArray.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
        } else {
            indicatorColors = context.getResources().getIntArray(typedArray.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
            if (indicatorColors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
    }


    private void resolveTrackColor(Context context, TypedArray typedArray) {
        if (typedArray.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
            trackColor = typedArray.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
            return;
        }
        // Without an explicit trackColor, the track is the first indicator colour faded by the
        // theme's disabled alpha.
        trackColor = indicatorColors[0];
        // 16842803 is android.R.attr.disabledAlpha
        TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{16842803});
        float f = themeAttributes.getFloat(0, 0.2f);
        themeAttributes.recycle();
        // Alpha is scaled to 0..255 and truncated, e.g. the 0.2 fallback gives 51 and 0.38 gives
        // 96.
        trackColor = MaterialColors.compositeARGBWithAlpha(trackColor, (int) (f * 255.0f));
    }

    protected abstract void drawIndicator();

    /**
     * Any nonzero behaviour counts as an animation; 0, the attribute default, means none.
     */
    public boolean hasShowAnimation() {
        return showAnimationBehavior != 0;
    }

    public boolean hasHideAnimation() {
        return hideAnimationBehavior != 0;
    }
}
