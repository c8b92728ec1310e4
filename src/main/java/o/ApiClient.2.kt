/*
 * Builds one shared OkHttp client, wraps it in ApiServiceImpl and hands it out through service(),
 * creating it on the first call. The client has 60-second connect, read and write timeouts, a
 * cache from CacheProvider, and an interceptor that sets a fixed device and app header set on each
 * request. It tries to use a TLS socket factory with the platform's default X509 trust manager. If
 * either part fails, OkHttp's own TLS setup stays. The package name sent in headers is cached in
 * object state after its first lookup.
 */
package o

import android.content.Context
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

internal object ApiClient {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls to service() still build
     * only one client and one ApiServiceImpl.
     */
    private val apiService: ApiServiceImpl by lazy { ApiServiceImpl(buildClient()) }

    fun service(): ApiService {
        return apiService
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor())
            .cache(CacheProvider.instance.cache())

        try {
            val trustManager = trustManager()
            val socketFactory = Tls12SocketFactory()
            // A null trust manager makes !! throw, and the catch then keeps OkHttp's default TLS
            // setup. A failure in Tls12SocketFactory does the same.
            builder.sslSocketFactory(socketFactory, trustManager!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder.build()
    }

    // Adds the default device and app headers to every request.
    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder().method(request.method, request.body)
        val context = AppContext.application()
        if (context != null) {
            // headers() replaces the whole header set, so any headers the request already carried
            // are dropped here; with no application context the request keeps its original
            // headers.
            requestBuilder.headers(defaultHeaders(context).toHeaders())
        }

        return chain.proceed(requestBuilder.build())
    }

    private fun defaultHeaders(context: Context): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["device"] = "Android"
        headers["deviceId"] = DeviceInfo.deviceId()
        headers["X-Resolution"] = DeviceInfo.resolution(context)
        headers["X-Manufacturer"] = DeviceInfo.manufacturer()
        headers["X-OS-Version"] = DeviceInfo.osVersion()
        headers["X-OS-Type"] = "Android"
        // Removing the dots turns 6.2.7 into 627, while app_version below keeps the dotted form.
        headers["X-App-Version-Name"] = "6.2.7".replace(".", "")
        headers["app_version"] = "6.2.7"
        headers["Accept"] = "application/json"
        headers["version"] = "46"
        headers["user-agent"] = DeviceInfo.userAgent()
        headers["packageName"] = packageName(context)
        return headers
    }

    private var cachedPackageName: String? = null
    private fun packageName(context: Context): String {
        // Only a non-empty value is kept, so an empty package name is looked up again on the next
        // call.
        if (cachedPackageName.isNullOrEmpty()) {
            cachedPackageName = context.applicationContext.packageName
        }
        return cachedPackageName.orEmpty()
    }

    private fun trustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // The socket factory needs exactly one X509TrustManager; any other result is logged
            // and reported as null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                )
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun interceptor(): Interceptor {
        return Interceptor {chain -> intercept(chain) }
    }
}
