/*
 * Two immutable result variants share an abstract base: one wraps an API response wrapper, the
 * other holds a screen's response text, cancel flag and intent extras. Each variant takes its
 * value as a whole through the constructor and defines equals, hashCode and toString over all its
 * fields. Code that gets a B2BResult can tell the cases apart with instanceof.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.B2BPGResponseWrapper;

public abstract class B2BResult {
    public B2BResult() {
    }

    /**
     * The byte argument is ignored and the call ends in the no-arg constructor; both variants call
     * this one with 0.
     */
    public B2BResult(byte b) {
        this();
    }

    public static final class B2BApiResult extends B2BResult {

        public final B2BPGResponseWrapper b2BPGResponseWrapper;

        public B2BApiResult(final B2BPGResponseWrapper b2BPGResponseWrapper) {
            super(((byte)0));
            // hashCode calls the wrapper's hashCode with no null check, so rejecting null here
            // keeps hashCode from throwing.
            Intrinsics.checkNotNull(b2BPGResponseWrapper, "b2BPGResponseWrapper");
            this.b2BPGResponseWrapper = b2BPGResponseWrapper;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof B2BApiResult)) {
                return false;
            }

            // Equality rests only on the wrapper's own equals; Intrinsics.areEqual also copes with
            // a null on either side.
            if(!Intrinsics.areEqual(this.b2BPGResponseWrapper, ((B2BApiResult)other).b2BPGResponseWrapper)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return this.b2BPGResponseWrapper.hashCode();
        }

        @Override
        public final String toString() {
            return "B2BApiResult(b2BPGResponseWrapper=" + this.b2BPGResponseWrapper + ')';
        }
    }
    public static final class B2BScreenResult extends B2BResult {

        public final String response;
        public final Boolean isCanceled;
        public final Bundle intentExtraBundle;

        /**
         * Any of the three values may be null; equals, hashCode and toString each treat null as an
         * ordinary value.
         */
        public B2BScreenResult(final String response, final Boolean isCanceled, final Bundle intentExtraBundle) {
            super(((byte)0));
            this.response = response;
            this.isCanceled = isCanceled;
            this.intentExtraBundle = intentExtraBundle;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof B2BScreenResult)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.response, ((B2BScreenResult)other).response)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.isCanceled, ((B2BScreenResult)other).isCanceled)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.intentExtraBundle, ((B2BScreenResult)other).intentExtraBundle)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Each null field contributes 0 to the hash.
            int bundleHash = 0;
            int responseHash = this.response == null ? 0 : this.response.hashCode();
            int canceledHash = this.isCanceled == null ? 0 : this.isCanceled.hashCode();
            if(this.intentExtraBundle != null) {
                bundleHash = this.intentExtraBundle.hashCode();
            }

            // Base-31 combination in field order. For example, response null, isCanceled TRUE
            // (hash 1231) and bundle null give (0 * 31 + 1231) * 31 + 0 = 38161.
            return (responseHash * 0x1F + canceledHash) * 0x1F + bundleHash;
        }

        @Override
        public final String toString() {
            return "B2BScreenResult(response=" + this.response + ", isCanceled=" + this.isCanceled + ", intentExtraBundle=" + this.intentExtraBundle + ')';
        }
    }
}
