package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;

/**
 * A single shared instance, since the interceptor holds no state.
 */
public final class ConnectionInterceptor implements Interceptor {
    public static final ConnectionInterceptor INSTANCE;

    static {
        ConnectionInterceptor interceptor = new ConnectionInterceptor();
        INSTANCE = interceptor;
    }

    private ConnectionInterceptor() {
    }


    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Only an InterceptorChain is accepted; any other Chain implementation makes this cast
        // throw ClassCastException.
        // Continues the chain with an exchange opened for the current call. This is OkHttp's own
        // ConnectInterceptor; the chain copy it makes goes through a Kotlin default-arguments
        // bridge javac cannot call, so the library's instance does it.
        return ConnectInterceptor.INSTANCE.intercept(chain);
    }
}
