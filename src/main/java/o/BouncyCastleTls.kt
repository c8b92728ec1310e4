package o

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleTls: TlsPlatform {
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return TlsPlatform.trustManager(sslSocketFactory)
    }

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        return TlsPlatform.matchesSocketFactory(sslSocketFactory)
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastleProbe.isAvailable()
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // This throws for sockets that aren't BCSSLSocket, so callers must check matchesSocket
        // first.
        val socket = sslSocket as BCSSLSocket
        val protocol = socket.applicationProtocol
        // An empty protocol name is treated the same as none negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets from other providers are left unchanged.
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            var params = socket.getParameters()

            params.setApplicationProtocols(ProtocolMapper.toNames(protocols).toTypedArray())
            // The edited parameters are written back so the socket uses them.
            socket.setParameters(params)
        }
    }

    companion object {
        fun factory(): SocketAdapterProvider.Factory {
            return adapterFactory
        }

        private val adapterFactory = object : SocketAdapterProvider.Factory {

            override fun matches(sslSocket: SSLSocket): Boolean {
                // Checking availability first keeps the BCSSLSocket type check off devices without
                // Bouncy Castle.
                return BouncyCastleProbe.isAvailable() && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): TlsPlatform {
                return BouncyCastleTls()
            }
        }
    }
}
