/*
 * Builds one lazily created Retrofit client for the analytics API and hands it out through
 * analyticsApi(). Each request passes HeadersInterceptor first, which sets a JSON content type
 * and, when a context is available, the app's package name. It then passes BaseUrlInterceptor,
 * which reroutes it to the host in the system property payments.analytics.url. Responses go
 * through ResponseConverterFactory, which turns empty bodies into null and hands the rest to the
 * lenient Gson converter. TLS is set up from the platform's default trust manager, and any failure
 * there leaves the client with OkHttp's default TLS settings.
 */
package app

import com.alralin.analytics.AnalyticsApi
import java.io.IOException
import java.lang.reflect.Type
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import com.google.gson.GsonBuilder
import o.ContextHolder
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

object AnalyticsApiProvider {
    /**
     * Built on the first call to analyticsApi(); the base URL read here is the property's value at
     * that moment, or the fixed default when it is unset.
     */
    private val analyticsInterface: AnalyticsApi by lazy {

        Retrofit.Builder().baseUrl(System.getProperty("payments.analytics.url", "https://events.analytics.example/")!!)
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(createRetrofit())
            .client(buildClient().build())
            .build()
            .create(AnalyticsApi::class.java)
    }

    class HeadersInterceptor : okhttp3.Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            // headers() replaces the request's whole header set, so any header Retrofit put on
            // before this point is dropped.
            val request = chain.request().newBuilder().headers(
                headers().toHeaders()
            ).build()
            return chain.proceed(request)
        }
    }

    /**
     * The base URL is the setting payments.analytics.url as it stands at each request (the client
     * is built once, at the SDK's first event), so the upload follows the setting.
     */
    class BaseUrlInterceptor : okhttp3.Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            // An unset or unparseable setting leaves the request untouched.
            val base = System.getProperty("payments.analytics.url")?.toHttpUrlOrNull()
                ?: return chain.proceed(chain.request())
            val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            return chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    class ResponseConverterFactory : Converter.Factory() {

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            return object : Converter<ResponseBody, Any?> {

                private val converter: Converter<ResponseBody, Any?> =
                    retrofit.nextResponseBodyConverter(self(), type, annotations)

                // Empty bodies are returned as null instead of being handed to the next converter.
                @Throws(IOException::class)
                override fun convert(value: ResponseBody): Any? {
                    // contentLength() is -1 when the length is unknown, so such bodies still reach
                    // the converter; only a declared length of zero yields null.
                    return if (value.contentLength() != 0L) {
                        converter.convert(value)
                    } else {
                        null
                    }
                }
            }
        }

        fun self(): ResponseConverterFactory = this
    }

    private fun headers(): Map<String, String> {
        val context = ContextHolder.getContext()
        val map = if (context != null) {
            mapOf(
                "Content-Type" to "application/json", "app_name" to context.packageName
            )
        } else {
            mapOf(
                "Content-Type" to "application/json"
            )
        }
        return map
    }

    fun analyticsApi(): AnalyticsApi {
        return analyticsInterface
    }


    /**
     * Lenient Gson also accepts loosely formed JSON, such as unquoted names, instead of failing on
     * it.
     */
    private fun createRetrofit(): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder().setLenient().create()
        )
    }

    private fun buildClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(BaseUrlInterceptor())
        // If createTrustManager returns null, the !! throws inside this try, so the failure is
        // printed and the builder keeps its default TLS settings.
        try {
            val trustManager = createTrustManager()
            httpClient.sslSocketFactory(CustomSslSocketFactory() as SSLSocketFactory, trustManager!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return httpClient
    }

    private fun createTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Using null here initialize the TMF with the default trust store.
            trustManagerFactory.init(null as KeyStore?)

            // Get hold of the default trust manager.
            val trustManagers = trustManagerFactory.trustManagers
            // Fails unless the default factory yields exactly one manager and that manager is an
            // X509TrustManager; the IllegalStateException is caught below and turned into null.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:" + Arrays.toString(
                    trustManagers
                ))
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
