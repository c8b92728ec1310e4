package o

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol

import org.conscrypt.Conscrypt

/** A [TlsSocketAdapter] for TLS sockets created by Conscrypt. */
class ConscryptTlsAdapter : TlsSocketAdapter {
    override fun trustManagerFor(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        super.trustManagerFor(sslSocketFactory)

    override fun handlesFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        super.handlesFactory(sslSocketFactory)


    override val isSupported: Boolean
        get() = ConscryptRuntime.isSupported()

    override fun handlesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun negotiatedProtocol(sslSocket: SSLSocket): String? {
        var answer: String? = null
        // Sockets that were not created by Conscrypt get null, so no protocol is reported for
        // them.
        if (handlesSocket(sslSocket)) {
            answer = Conscrypt.getApplicationProtocol(sslSocket)
        }
        return answer
    }

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that were not created by Conscrypt are left unchanged, so this call does nothing
        // for them.
        if (handlesSocket(sslSocket)) {
            // Session tickets let later connections resume a TLS session without a full handshake.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, TlsPlatform.protocolNames(protocols).toTypedArray())
        }
    }

    companion object {
        private val provider: SocketAdapterLookup.Factory = object : SocketAdapterLookup.Factory {
            // Runtime support is checked first, so Conscrypt is only queried when it is usable.
            override fun accepts(sslSocket: SSLSocket): Boolean =
                ConscryptRuntime.isSupported() && Conscrypt.isConscrypt(sslSocket)

            // Every accepted socket gets a new adapter. That is harmless because the adapter holds
            // no fields.
            override fun create(sslSocket: SSLSocket): TlsSocketAdapter =
                ConscryptTlsAdapter()
        }

        fun providerFactory(): SocketAdapterLookup.Factory = provider
    }
}
