/*
 * Creates sockets through a default TLS context and limits each SSL socket it returns to the
 * TLSv1.2 protocol. Every createSocket overload calls the matching delegate method and passes the
 * result through enableTls12OnPreLollipop. Cipher suite queries go straight to the delegate
 * unchanged.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {
    private static final String PROTOCOL_TLS_V1_2 = "TLSv1.2";
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make SSLContext use the platform
        // defaults.
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }

    public static Socket enableTls12OnPreLollipop(Socket socket) {
        // A plain socket is returned untouched, since only an SSLSocket has protocols to set.
        if (!(socket instanceof SSLSocket)) {
            return socket;
        }
        ((SSLSocket) socket).setEnabledProtocols(new String[]{PROTOCOL_TLS_V1_2});
        return socket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        return enableTls12OnPreLollipop(this.delegate.createSocket());
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        return enableTls12OnPreLollipop(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12OnPreLollipop(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12OnPreLollipop(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12OnPreLollipop(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an existing connected socket; autoClose decides whether
        // closing the returned socket also closes s.
        return enableTls12OnPreLollipop(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
