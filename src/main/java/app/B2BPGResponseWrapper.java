/*
 * Immutable holder for a payment response, screen data and an error, any of which may be null.
 * Equality, hash and string form use all three fields in that order, so wrappers with equal parts
 * compare equal. The no-argument constructor passes mask 7, which nulls all three fields.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import payment.B2BPGResponse;

public final class B2BPGResponseWrapper {
    public final B2BPGResponse b2BPGResponse;
    public final ScreenData screenData;
    public final ResponseError error;

    public B2BPGResponseWrapper() {
        this(null, null, null, 7);
    }

    public B2BPGResponseWrapper(B2BPGResponse b2BPGResponse, ScreenData screenData, ResponseError error) {

        this.b2BPGResponse = b2BPGResponse;
        this.screenData = screenData;
        this.error = error;
    }

    // Each set bit of mask replaces the matching argument with null.
    public B2BPGResponseWrapper(B2BPGResponse b2BPGResponse, ScreenData screenData, ResponseError error, int mask) {
        // For example, mask 5 sets bits 1 and 4, which null the response and the error and keep
        // only screenData.
        this((mask & 1) != 0 ? null : b2BPGResponse, (mask & 2) != 0 ? null : screenData, (mask & 4) != 0 ? null : error);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof B2BPGResponseWrapper)) return false;
        B2BPGResponseWrapper wrapper = (B2BPGResponseWrapper) other;
        // Intrinsics.areEqual counts two nulls as equal, so wrappers with the same missing parts
        // still match.
        if (!Intrinsics.areEqual(this.b2BPGResponse, wrapper.b2BPGResponse)) return false;
        if (!Intrinsics.areEqual(this.screenData, wrapper.screenData)) return false;
        if (!Intrinsics.areEqual(this.error, wrapper.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        B2BPGResponse response = this.b2BPGResponse;
        int h = response == null ? 0 : response.hashCode();
        ScreenData screen = this.screenData;
        int h2 = screen == null ? 0 : screen.hashCode();
        ResponseError err = this.error;
        // Each null field adds 0. With field hashes 1, 2 and 3 the result is 31*(1*31+2)+3 = 1026.
        return (31 * ((h * 31) + h2)) + (err != null ? err.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "B2BPGResponseWrapper(b2BPGResponse=" + this.b2BPGResponse + ", screenData=" + this.screenData + ", error=" + this.error + ')';
    }
}
