package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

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
        InterceptorChain realChain = (InterceptorChain) chain;
        // Continues the chain with an exchange opened for the current call.
        return InterceptorChain.copyWithDefaults(realChain, 0, realChain.getCall().initExchange(realChain), null, 0, 0, 0, 61)
                .proceed(realChain.getRequest());
    }
}
