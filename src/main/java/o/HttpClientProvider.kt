/*
 * Supplies the OkHttp client that ApiClient builds lazily, serving as the initializer of its
 * httpClient delegate.
 */
package o

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class HttpClientProvider(
    private val callTimeout: Long,
    private val apiClient:ApiClient
) :
    () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            val timeout = callTimeout

            // passes each request on as an unchanged rebuilt copy
            addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().build())
            })
            // The value is taken in milliseconds, and ApiClient's default of 0 means OkHttp
            // applies no overall call timeout.
            callTimeout(timeout, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure(false)
            try {
                val tm = ApiClient.createDefaultTrustManager()
                // When no default trust manager is found, the builder keeps OkHttp's own TLS
                // setup.
                if (tm != null) {
                    sslSocketFactory(Tls12SocketFactory(), tm)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With redirects off, 3xx responses reach the caller unchanged.
            followRedirects(false)
            build()

        }
    }
}
