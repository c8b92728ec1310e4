/*
 * Immutable result of an OTP lookup: a found flag, the OTP string and a list of failure
 * parameters, with value-based equals, hashCode and toString. Equality compares all three fields
 * in turn, and the hash combines them with the usual 31 multiplier.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OtpOrFailedParams {
    private final boolean otpFound;
    private final String otp;
    private final List<String> failParams;

    /**
     * No null checks: otp and failParams may be null, and the list reference is stored as given,
     * so later changes by the caller show through getFailParams.
     */
    public OtpOrFailedParams(boolean otpFound, String otp, List<String> failParams) {
        this.otpFound = otpFound;
        this.otp = otp;
        this.failParams = failParams;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final boolean getOtpFound() {
        return this.otpFound;
    }

    public final List<String> getFailParams() {
        return this.failParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpOrFailedParams)) {
            return false;
        }
        OtpOrFailedParams other = (OtpOrFailedParams) obj;
        if (this.otpFound != other.otpFound) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otp, (Object) other.otp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failParams, other.failParams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag hashes as 1 when true and 0 when false; the branch only rewrites the starting 1
        // to 0 for false.
        boolean z = this.otpFound;
        int otpFoundHash = 1;
        if (!z) {
            otpFoundHash = z ? 1 : 0;
        }
        int i = otpFoundHash * 31;
        String str = this.otp;
        int failParamsHash = 0;
        // A null otp or list hashes as 0; the result is ((flag*31)+otpHash)*31+listHash, so true
        // with null otp and null list gives (31+0)*31+0 = 961.
        int hashCode = str == null ? 0 : str.hashCode();
        List<String> list = this.failParams;
        if (list != null) {
            failParamsHash = list.hashCode();
        }
        return ((i + hashCode) * 31) + failParamsHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OtpOrFailedParams(otpFound=");
        builder.append(this.otpFound);
        builder.append(", otp=");
        builder.append(this.otp);
        builder.append(", failParams=");
        builder.append(this.failParams);
        builder.append(')');
        return builder.toString();
    }
}
