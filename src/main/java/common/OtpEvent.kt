package common

/** An OTP read from an incoming SMS, posted on the event bus for the OTP screens. */
data class OtpEvent(val otp: String, val source: Int)
