@file:JvmName("TrustManagerWrapper")

package common

import javax.net.ssl.X509TrustManager

/**
 * The default initializer leaves the builder unchanged before build runs.
 */
fun wrapTrustManager(base: X509TrustManager, initializer: TrustManagerBuilder.() -> kotlin.Unit = {}): X509TrustManager =
        TrustManagerBuilder(base).apply(initializer).build()
