/*
 * Adds certificate transparency checking to an existing X509 trust manager.
 */
@file:JvmName("TrustManagerWrapper")

package common

import com.appmattus.certificatetransparency.CTTrustManagerBuilder as TrustManagerBuilder
import javax.net.ssl.X509TrustManager

/**
 * The default initializer leaves the builder's settings unchanged.
 */
fun wrapTrustManager(base: X509TrustManager, initializer: TrustManagerBuilder.() -> kotlin.Unit = {}): X509TrustManager =
        TrustManagerBuilder(base).apply(initializer).build()
