/*
 * Adapts OkHttp's SocketAdapter to Conscrypt-created TLS sockets: support comes from
 * ConscryptPlatform, and each socket operation first checks Conscrypt.isConscrypt, so other
 * sockets are left untouched. Trust-manager lookup and factory matching use the interface
 * defaults. The companion exposes one shared DeferredSocketAdapter.Factory that creates a new
 * adapter for sockets it matches.
 */
package o

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

import org.conscrypt.Conscrypt

/** A [TlsSocketAdapter] for TLS sockets created by Conscrypt. */
class ConscryptTlsAdapter : SocketAdapter {
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        super.trustManager(sslSocketFactory)

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        super.matchesSocketFactory(sslSocketFactory)


    override fun isSupported(): Boolean =
        ConscryptPlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * Stays null for a non-Conscrypt socket; otherwise it holds whatever application protocol
     * Conscrypt reports for the socket.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        var answer: String? = null
        if (matchesSocket(sslSocket)) {
            answer = Conscrypt.getApplicationProtocol(sslSocket)
        }
        return answer
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Platform.alpnProtocolNames turns the protocol list into the ALPN names that
            // Conscrypt is given as an array.
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        private val provider: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            // Platform support is checked before the socket type, so the factory matches nothing
            // when Conscrypt is unavailable.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                ConscryptTlsAdapter()
        }

        fun providerFactory(): DeferredSocketAdapter.Factory = provider
    }
}
