package app;

/** What OTPHelperView reports: its buttons, its auto-submit countdown and its wait timer. */
public interface OTPHelperEventListener {
    void onEnterOtpManually();

    void onEnterOtpManuallySecondary();

    void onResendOtp();

    void onSubmitOtp(String otpValue, String interactionType);

    void onCancelAutoSubmit();

    void onOtpWaitTimeout();
}
