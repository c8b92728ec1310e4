package shared;

import o.OtpPageConfig;

/** A payments web view screen that knows the OTP page it is on (null while none is detected). */
public interface OtpConfigProvider {
    OtpPageConfig getOtpConfig();
}
