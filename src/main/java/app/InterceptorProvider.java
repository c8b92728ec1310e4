/*
 * Supplies no OkHttp interceptor (it returns null) and reports itself as disabled.
 */
package app;

import okhttp3.Interceptor;

public class InterceptorProvider {
    public static Interceptor createInterceptor() {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }
}
