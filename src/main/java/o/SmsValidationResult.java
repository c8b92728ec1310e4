package o;

import java.util.List;

/**
 * What OtpScripts.validateSms found in one SMS: whether every check passed, the OTP (null on a
 * failure) and, on a failure, the names of the checks that failed (senderName, smsBody, otp).
 */
public final class SmsValidationResult {
    private final boolean matched;
    private final String otp;
    private final List<String> matchedPatterns;

    public SmsValidationResult(boolean matched, String otp, List<String> matchedPatterns) {
        this.matched = matched;
        this.otp = otp;
        this.matchedPatterns = matchedPatterns;
    }

    public boolean isMatched() {
        return matched;
    }

    public String getOtp() {
        return otp;
    }

    public List<String> getMatchedPatterns() {
        return matchedPatterns;
    }
}
