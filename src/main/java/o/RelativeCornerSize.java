/*
 * Corner size equal to percent times the bounds height; the width plays no part. For example, a
 * percent of 0.25 on bounds 40 high gives 10.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements com.google.android.material.shape.CornerSize {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.percent * bounds.height();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.percent == ((RelativeCornerSize) obj).percent;
    }

    @Override
    public int hashCode() {
        // -0.0 compares == to 0.0, so it is mapped to 0.0 before hashing. This keeps objects that
        // equals treats as equal at the same hash.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent == 0.0f ? 0.0f : this.percent)});
    }
}
