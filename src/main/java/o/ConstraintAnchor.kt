package o

/** The interceptor's listener that hands each host's result on to the app's callback. */
class ConstraintAnchor(private val callback: CertificateTransparencyCallback) : CTLogger {
    override fun log(host: String, result: CtResult) {
        callback.onResult(host, result is CtResult.Success, result.toString())
    }
}
