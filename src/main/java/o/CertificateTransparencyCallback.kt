package o

/** Told the outcome of the certificate transparency check of each checked host. */
fun interface CertificateTransparencyCallback {
    fun onResult(host: String, trusted: Boolean, description: String)
}
