package o

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult

/** The interceptor's logger that hands each host's result on to the app's callback. */
class CallbackCTLogger(private val callback: CertificateTransparencyCallback) : CTLogger {
    override fun log(host: String, result: VerificationResult) {
        callback.onResult(host, result is VerificationResult.Success, result.toString())
    }
}
