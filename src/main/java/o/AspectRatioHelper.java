/*
 * Adjusts one measure spec of a Measurement so padded content keeps a width-to-height ratio.
 * applyAspectRatio changes the pair in place, and does nothing for a non-positive ratio or null
 * layout params.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

public class AspectRatioHelper {
    public static void applyAspectRatio(Measurement measurement, float aspectRatio, ViewGroup.LayoutParams layoutParams, int horizontalPadding, int verticalPadding) {
        if (!(aspectRatio <= 0.0f) && layoutParams != null) {
            if (isUnconstrained(layoutParams.height)) {
                // Height is (width size - horizontal padding) / ratio + vertical padding. For
                // example, 300, 20, 2.0 and 10 give 150, which resolveSize then limits by the
                // incoming height spec before it is made exact.
                measurement.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) ((((float) (View.MeasureSpec.getSize(measurement.widthMeasureSpec) - horizontalPadding)) / aspectRatio) + ((float) verticalPadding)), measurement.heightMeasureSpec), View.MeasureSpec.EXACTLY);
                // Returning here keeps the width branch from also running, so at most one
                // dimension is derived.
                return;
            }
            if (isUnconstrained(layoutParams.width)) {
                measurement.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) (((float) horizontalPadding) + (aspectRatio * ((float) (View.MeasureSpec.getSize(measurement.heightMeasureSpec) - verticalPadding)))), measurement.widthMeasureSpec), View.MeasureSpec.EXACTLY);
            }
        }
    }

    private static boolean isUnconstrained(int param) {
        // True for 0 or -2 (WRAP_CONTENT), the sizes this helper treats as free to derive.
        return param == 0 || param == -2;
    }

    public static class Measurement {
        public int widthMeasureSpec;
        public int heightMeasureSpec;
    }
}
