/*
 * Immutable pairing of a non-null experiment value with its non-null PrefetchExperimentTypes kind,
 * with equality, hash and text form built from both.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.reactnativehome.PrefetchFeature;

public final class PrefetchExperimentValue {

    private final PrefetchFeature.PrefetchExperimentTypes type;
    private final Object value;

    /**
     * Both arguments are checked at once, so later hashCode calls never meet null.
     */
    public PrefetchExperimentValue(Object value, PrefetchFeature.PrefetchExperimentTypes type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        this.value = value;
        this.type = type;
    }

    public final PrefetchFeature.PrefetchExperimentTypes getType() {
        return this.type;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrefetchExperimentValue)) {
            return false;
        }
        PrefetchExperimentValue prefetchExperimentValue = (PrefetchExperimentValue) obj;
        if (!Intrinsics.areEqual(this.value, prefetchExperimentValue.value)) {
            return false;
        }
        // The type is compared by reference, while the value goes through areEqual and so through
        // its own equals.
        if (this.type != prefetchExperimentValue.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a value hash of 1 and a type hash of 2 this gives 1 * 31 + 2 = 33; swapping the two
        // hashes gives 63, so order matters.
        return (this.value.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        // The text uses the label PrefetchExperimentVal rather than the class name.
        Object obj = this.value;
        PrefetchFeature.PrefetchExperimentTypes prefetchExperimentTypes = this.type;
        return "PrefetchExperimentVal(value=" + obj + ", type=" + prefetchExperimentTypes + ")";
    }
}
