/*
 * Builds a Retrofit client for one base URL, with Gson conversion and an OkHttp client made by
 * HttpClientProvider. Retrofit and the OkHttp client are both created on first use, so the first
 * api() call builds both, while gson is made eagerly from DeviceInfo. The companion's trust
 * manager lookup is called by HttpClientProvider when it sets up TLS.
 */
package o

import android.content.Context
import com.garmeza.analytics.network.IApi
import com.google.gson.Gson
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient(context: Context, val baseUrl: String, callTimeout: Long = 0) {

    /**
     * Must stay lazy: it reads gson and httpClient, and gson is declared below it, so an eager
     * initializer here would see gson unset.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }
    val gson: Gson = DeviceInfo.gson()
    private val logging: HttpLoggingInterceptor by lazy(LoggingInterceptorProvider)
    val httpClient: OkHttpClient by
        lazy(
            HttpClientProvider(callTimeout,this)
        )

    /** The collector's REST interface on this client's base URL. */
    fun api(): IApi = retrofit.create(IApi::class.java)

    companion object {
        internal fun createDefaultTrustManager(): X509TrustManager? {
            try {
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // A failed check throws IllegalStateException, which the catch turns into a
                // printed stack trace and a null result, the same as any other lookup failure.
                check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                }
                return trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
