package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

/**
 * Socket calls go to a delegate chosen per socket type. Trust-manager queries always go to the
 * shared getDateTimeDigitized.values and never use the delegate.
 */
public final class SocketAdapterDelegate implements getDateTimeDigitized {
    private final SocketAdapterFactory socketAdapterFactory;
    private getDateTimeDigitized delegate;

    public interface SocketAdapterFactory {
        getDateTimeDigitized create(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public SocketAdapterDelegate(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public X509TrustManager InstrumentAction(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return getDateTimeDigitized.values.InstrumentAction(sslSocketFactory);
    }

    @Override
    public boolean valueOf(SSLSocketFactory sslSocketFactory) {
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        return getDateTimeDigitized.values.valueOf(sslSocketFactory);
    }

    @Override
    public boolean valueOf(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Decided by the factory alone. This never creates a delegate.
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public void InstrumentAction(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        getDateTimeDigitized findDelegate = findDelegate(sslSocket);
        // Sockets that get no delegate are left unconfigured without error.
        if (findDelegate != null) {
            findDelegate.InstrumentAction(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String InstrumentAction(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        getDateTimeDigitized findDelegate = findDelegate(sslSocket);
        if (findDelegate != null) {
            return findDelegate.InstrumentAction(sslSocket);
        }
        // Returns null when no delegate could be made for this socket.
        return null;
    }

    // Lazily creates the delegate from the first socket the factory accepts.
    private final getDateTimeDigitized findDelegate(SSLSocket sslSocket) {
        getDateTimeDigitized currentDelegate;
        synchronized (this) {
            // Once set, the delegate is reused for every later socket without checking
            // matchesSocket again. The lock keeps two threads from each creating one.
            if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
                this.delegate = this.socketAdapterFactory.create(sslSocket);
            }
            currentDelegate = this.delegate;
        }
        return currentDelegate;
    }

    @Override
    public boolean $values() {
        return true;
    }
}
