// Stand-in for Instabug's okhttplogger interceptor (not served at 14.3.0).
package com.instabug.library.okhttplogger;

import com.instabug.apm.APM;
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the okhttplogger interceptor of the unserved instabug-with-okhttp-interceptor
 * artifact. It hands the listener to APM's network-log listener hook and logs each call
 * through the served APM OkHttp interceptor.
 */
public class InstabugOkhttpInterceptor implements Interceptor {
    private final InstabugAPMOkhttpInterceptor delegate = new InstabugAPMOkhttpInterceptor();

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        APM.registerNetworkLogsListener(listener);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
