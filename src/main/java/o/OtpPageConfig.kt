package o

/**
 * One OTP page of a bank's card or net-banking flow, as the OTP sheet and the web view screens use
 * it (built from the server's page config by PaymentPageMapper): which issuer, the page's URL
 * pattern, the script expressions that find the OTP input, submit and resend elements, the SMS
 * patterns, and the timer/resend settings.
 */
data class OtpPageConfig(
    val issuer: String?,
    val urlRegex: String?,
    val otpInputField: String?,
    val submitButton: String?,
    val resendButton: String?,
    val senderRegex: String?,
    val messageBodyRegex: String?,
    val otpRegex: String?,
    val showTimedOutView: Boolean,
    val otpWaitTime: Int?,
    val disableURLScan: Boolean,
    val resendLimit: Int?
)
