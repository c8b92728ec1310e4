/*
 * Binds lazily to a single SocketAdapter. The factory decides which sockets match. The first
 * matching socket seen by configureTlsExtensions or getSelectedProtocol makes the factory create
 * the delegate, and that delegate is kept for every later socket. Until it exists,
 * configureTlsExtensions does nothing and getSelectedProtocol returns null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * Socket calls go to a delegate chosen per socket type. Trust-manager queries always go to the
 * SocketAdapter defaults and never use the delegate.
 */
public final class SocketAdapterDelegate implements SocketAdapter {
    private final SocketAdapterFactory socketAdapterFactory;
    /**
     * Null until the first matching socket arrives. It is written and read only inside
     * synchronized (this) in findDelegate.
     */
    private SocketAdapter delegate;

    public interface SocketAdapterFactory {
        SocketAdapter create(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Answers from the factory directly, so it can be true before any delegate has been
        // created.
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter findDelegate = findDelegate(sslSocket);
        // With no delegate yet, TLS extensions are left unconfigured rather than raising an error.
        if (findDelegate != null) {
            findDelegate.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        SocketAdapter findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    // Lazily creates the delegate from the first socket the factory accepts.
    private final SocketAdapter findDelegate(SSLSocket sslSocket) {
        SocketAdapter currentDelegate;
        synchronized (this) {
            // A rejected socket leaves delegate null, so a later matching one can still create it.
            // Once set, the delegate is returned for any socket without calling matchesSocket
            // again.
            if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
                this.delegate = this.socketAdapterFactory.create(sslSocket);
            }
            currentDelegate = this.delegate;
        }
        return currentDelegate;
    }

    @Override
    public boolean isSupported() {
        // Always reports support; the factory is what limits which sockets get a delegate.
        return true;
    }
}
