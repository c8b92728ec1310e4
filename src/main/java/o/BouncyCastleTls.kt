/*
 * Lets OkHttp's Android platform work with Bouncy Castle JSSE sockets. It recognises BCSSLSocket,
 * reads the negotiated ALPN protocol, and writes the requested ALPN list. The companion's shared
 * DeferredSocketAdapter.Factory matches Bouncy Castle sockets only when BouncyCastlePlatform is
 * supported, and it creates a new adapter for each matched socket. Trust-manager lookup and
 * socket-factory matching keep SocketAdapter's default behaviour.
 */
package o

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleTls: SocketAdapter {
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return super.trustManager(sslSocketFactory)
    }

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean {
        return super.matchesSocketFactory(sslSocketFactory)
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast is unchecked here, so it is only valid for sockets that matchesSocket accepts.
        val socket = sslSocket as BCSSLSocket
        val protocol = socket.applicationProtocol
        // An empty protocol string is reported as null, the same as no ALPN result.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Any other socket type is left untouched.
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            var params = socket.getParameters()

            // Protocols are turned into ALPN names, for example HTTP_2 and HTTP_1_1 become "h2"
            // and "http/1.1". The updated parameters are then written back with setParameters. The
            // hostname argument is not used here.
            params.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())
            socket.setParameters(params)
        }
    }

    companion object {
        fun factory(): DeferredSocketAdapter.Factory {
            return adapterFactory
        }

        private val adapterFactory = object : DeferredSocketAdapter.Factory {

            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Both checks must pass, so Bouncy Castle sockets are not claimed while the
                // platform is unsupported.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleTls()
            }
        }
    }
}
