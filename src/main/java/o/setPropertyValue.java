package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class setPropertyValue extends SpringAnimation {
    /**
     * This flag is always true, so $values() reports true for every instance.
     */
    private final boolean enabled = true;

    public setPropertyValue(String serialName, removeEndListener<?> generatedSerializer) {
        super(serialName, generatedSerializer, 1);
        Intrinsics.checkNotNullParameter(serialName, "name");
        Intrinsics.checkNotNullParameter(generatedSerializer, "generatedSerializer");
    }

    @Override
    public boolean $values() {
        return this.enabled;
    }

    @Override
    public int hashCode() {
        // The hash only scales the superclass hash and adds no field of this class.
        return super.hashCode() * 31;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof setPropertyValue)) {
            return false;
        } else {
            setPropertyValue that = (setPropertyValue) other;
            // Equality requires the same Instrument() value and the same comparisonArray contents.
            // It also requires the same element count and, for each element, matching Instrument()
            // and valueOf() results.
            if (!Intrinsics.areEqual((Object) this.Instrument(), (Object) that.Instrument())) {
                return false;
            } else if (!that.$values() || !Arrays.equals(this.comparisonArray(), that.comparisonArray())) {
                return false;
            } else if (this.InstrumentAction() != that.InstrumentAction()) {
                return false;
            } else {
                // The counts were already found equal, so indexing both sides up to count stays in
                // step.
                int count = this.InstrumentAction();

                for (int i = 0; i < count; ++i) {
                    if (!Intrinsics.areEqual((Object) this.values(i).Instrument(), (Object) that.values(i).Instrument())) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.values(i).valueOf(), that.values(i).valueOf())) {
                        return false;
                    }
                }

                return true;
            }
        }
    }
}
