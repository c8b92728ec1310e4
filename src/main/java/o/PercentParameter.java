/*
 * Holds one percentage from 0 to 100, or -1 when built with the no-argument constructor, and
 * converts it to and from a Bundle. toBundle writes the marker 1 under key "0" and the percent
 * under key "1". fromBundle insists on that marker and maps a stored -1, or a missing percent,
 * back to the no-argument form.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;

import com.google.common.base.Objects;

public final class PercentParameter extends ParameterBase {
    public static final BundleConvertible.Creator<PercentParameter> CREATOR = bundle -> fromBundle(bundle);
    private final float percent;

    public PercentParameter() {
        percent = -1;
    }

    public PercentParameter(float percent) {
        Assertions.checkArgument(percent >= 0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.percent);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PercentParameter)) {
            return false;
        }
        PercentParameter other = (PercentParameter) obj;
        return this.percent == other.percent;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), 1);
        bundle.putFloat(keyFor(1), percent);
        return bundle;
    }


    private static PercentParameter fromBundle(Bundle bundle) {
        Assertions.checkArgument(bundle.getInt(keyFor(0), -1) == 1);
        float percent = bundle.getFloat(keyFor(1), -1.0f);

        return percent == -1.0f ? new PercentParameter() : new PercentParameter(percent);
    }

    private static String keyFor(int field) {
        // Base 36 turns fields 0 and 1 into the keys "0" and "1".
        return Integer.toString(field, Character.MAX_RADIX);
    }

}
