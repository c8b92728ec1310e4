/*
 * Lazily builds a certificate chain cleaner from a trust manager, using the injected factory when
 * one is given and the library's CertificateChainCleaner.get otherwise.
 */
package o

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class CleanerProvider(
    crlSet: Set<Any> = emptySet(),
    private val cleanerFactory: CertificateChainCleanerFactory? = null,
    defaultTrustManager: X509TrustManager? = null,
) {
    // Falls back to the platform's default X509 trust manager when none is given
    private val cleaner = lazy {
        // Initialising with a null KeyStore loads the platform's default trusted CAs; first throws
        // if no X509 trust manager is returned.
        val trustManager = defaultTrustManager ?: TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(null as KeyStore?)
        }.trustManagers.first { it is X509TrustManager } as X509TrustManager
        cleanerFactory?.get(trustManager) ?: CertificateChainCleaner.get(trustManager)
    }
}
