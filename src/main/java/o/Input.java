/*
 * Optional-input wrapper whose defined flag separates a value that was given, even a null one,
 * from a value that was left out.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Input<V> {
    public static final Companion Companion = new Companion((byte) 0);
    public final boolean defined;
    public final V value;

    public Input(V value, boolean defined) {
        this.value = value;
        this.defined = defined;
    }

    /**
     * Always marks the value defined, even a null one; Companion.of instead turns null into
     * undefined().
     */
    public static final <V> Input<V> of(V value) {
        return Companion.defined(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Input)) {
            return false;
        }
        Input other = (Input) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        // defined is part of equality, so defined(null) and undefined() differ although both hold
        // null.
        return this.defined == other.defined;
    }

    @Override
    public int hashCode() {
        V v = this.value;
        // A null value hashes as 0, so undefined() hashes to 0*31 + Boolean.hashCode(false).
        return ((v == null ? 0 : v.hashCode()) * 31) + Boolean.hashCode(this.defined);
    }

    @Override
    public String toString() {
        return "Input(value = " + this.value + ", defined = " + this.defined + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this constructor only gives the Companion field a
         * non-private way to build the instance.
         */
        public Companion(byte marker) {
            this();
        }

        public static <V> Input<V> of(V value) {
            Input<V> input;
            // A null value gives undefined(); anything else gives defined(value).
            if (value == null) {
                input = null;
            } else {
                input = defined(value);
            }
            return input == null ? undefined() : input;
        }

        public static <V> Input<V> defined(V value) {
            return new Input<>(value, true);
        }

        public static <V> Input<V> undefined() {
            return new Input<>(null, false);
        }
    }
}
