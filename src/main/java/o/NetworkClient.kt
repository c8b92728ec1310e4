/*
 * Builds an OkHttpClient and a Retrofit instance, each created once and only on first access.
 * Every optional feature comes from a constructor argument. OkHttp runs application interceptors
 * first, in the order they were added: query parameters, headers, logging, metrics, session, then
 * auth. Network interceptors run after them: signing, the response header consumer, the caller's
 * network interceptors, then the response callback. So the BODY logger records the request after
 * query and header changes but before any later application interceptor edits it. Accessing
 * retrofit builds gson and okHttpClient as well.
 */
package o

import android.content.Context
import android.text.TextUtils
import common.HttpCacheStore as CacheProvider
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NetworkClient(
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    private val queryParams: (() -> Map<String, Any?>)?,
    private val headers: (() -> Map<String, String?>)?,
    private val loggingEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val cacheDir: String?,
    private val cacheSize: Long,
    private val setCookieHeader: String?,
    private val cookieNamePrefix: String?,
    private val responseHeaderConsumer: ((String) -> Unit)?,
    private val metricsCollector: ((String, Double) -> Unit)?,
    private val metricsInterval: Long,
    private val useCustomTrustManager: Boolean,
    private val authInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val responseCallback: ((Map<String, String>) -> Unit)?,
    private val sessionProvider: SessionInterceptor.SessionProvider?,
    private val dns: Dns,
    private val context: Context?,
    private val signingConfig: SigningConfig?,
    private val signingEnabled: Boolean
) {
    /**
     * The builder settings here take effect only when okHttpClient or retrofit is first read, and
     * are fixed after that.
     */
    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder().apply {
            dns(this@NetworkClient.dns)
            connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            if (cacheEnabled && !cacheDir.isNullOrBlank()) {
            }

            // Add signing interceptor first
            if (signingEnabled && signingConfig != null && context != null) {
                addNetworkInterceptor(SigningInterceptor.create(signingConfig, context))
            }

            if (queryParams != null) {
                addInterceptor(createQueryParamInterceptor())
            }

            if (headers != null) {
                addInterceptor(createHeaderInterceptor())
            }

            if (loggingEnabled) {
                val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                addInterceptor(logging)
            }

            // A disk cache is attached only when caching is enabled, a non-blank directory is
            // given and the size is positive; a cacheSize of 0 leaves the client without a cache.
            if (cacheEnabled && !cacheDir.isNullOrBlank() && cacheSize > 0) {
                cache(CacheProvider.getInstance(cacheSize, cacheDir).getCache())
            }

            // All three values must be non-null, or no response header interceptor is added.
            if (setCookieHeader != null && cookieNamePrefix != null && responseHeaderConsumer != null) {
                addNetworkInterceptor(
                    createResponseHeaderInterceptor(
                        setCookieHeader, cookieNamePrefix, responseHeaderConsumer
                    )
                )
            }

            // Add network interceptors before response callback
            networkInterceptors?.forEach { interceptor ->
                addNetworkInterceptor(interceptor)
            }

            // Add response callback interceptor
            addNetworkInterceptor(createResponseCallbackInterceptor(responseCallback))

            // Add metrics interceptor if enabled
            if (metricsCollector != null) {
                addInterceptor(MetricsInterceptor(metricsInterval, metricsCollector))
            }

            // Add authentication interceptor if provided
            if (sessionProvider != null) {
                addInterceptor(SessionInterceptor(sessionProvider))
            }

            // Add custom auth interceptor if provided
            if (authInterceptor != null) {
                addInterceptor(authInterceptor)
            }

            // Any exception while setting up the socket factory is printed and swallowed, so the
            // client still builds with OkHttp's default TLS setup.
            try {
                if (useCustomTrustManager) {
                    // A null trust manager skips the sslSocketFactory call entirely.
                    findDefaultTrustManager()?.also { trustManager ->
                        sslSocketFactory(Tls12SocketFactory(), trustManager)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.build()
    }
    val okHttpClient by okHttpClientLazy

    private val gsonLazy = lazy { GsonSupplier() }
    val gson by gsonLazy

    private val gsonFactoryLazy = lazy { GsonConverterFactory.create(gson) }
    private val gsonFactory by gsonFactoryLazy

    /**
     * baseUrl is checked by Retrofit only here, on first access to retrofit.
     */
    private val retrofitLazy = lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonFactory)
            .client(okHttpClient)
            .build()
    }
    val retrofit by retrofitLazy

    private fun createQueryParamInterceptor() = Interceptor { chain ->
        var request = chain.request()
        // The queryParams supplier is called again for every request, so its values can change
        // between calls.
        queryParams?.let {
            val builder = request.newBuilder()
            // Only GET requests are rewritten; other methods pass through unchanged.
            if ("GET" == request.method) {
                val httpUrlBuilder = request.url.newBuilder()
                for ((key, value) in it()) {
                    if (!TextUtils.isEmpty(key) && value != null) {
                        // setQueryParameter replaces any existing value for the key, and the value
                        // is trimmed of characters up to space: " 42 " becomes "42". Entries with
                        // an empty key or a null value are skipped.
                        httpUrlBuilder.setQueryParameter(key, value.toString().trim { it <= ' ' })
                    }
                }
                request = builder.url(httpUrlBuilder.build()).build()
            }
        }
        chain.proceed(request)
    }

    private fun createHeaderInterceptor() = Interceptor { chain ->
        val req = chain.request()
        val request = headers?.let {
            val builder = req.newBuilder()
            for ((key, value) in it()) {
                if (value != null) {
                    // header() replaces an existing header of the same name, while entries with
                    // null values are skipped.
                    builder.header(key, value.trim { it <= ' ' })
                }
            }
            // The original method and body are kept, so only headers change.
            builder.method(req.method, req.body).build()
        } ?: req
        chain.proceed(request)
    }

    private fun createResponseHeaderInterceptor(
        headerName: String,
        prefix: String,
        consumer: ((String) -> Unit)?
    ) = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request()).also {
                it.handleHeaders()
            }
        }

        private fun Response.handleHeaders() {
            if (headers(headerName).isNotEmpty()) {
                for (s in headers(headerName)) {
                    // Each value of the header is split on ";", and the last segment that starts
                    // with the prefix is passed on, or "" if none does. With prefix "sid",
                    // "a=1;sid=x;Path=/" yields "sid=x", but "a=1; sid=x" yields "" because its
                    // segment keeps the leading space.
                    consumer?.invoke(s.split(";").lastOrNull { it.startsWith(prefix) } ?: "")
                }
            }
        }
    }

    /**
     * This interceptor is always added; a null callback only skips the call.
     */
    private fun createResponseCallbackInterceptor(callback: ((Map<String, String>) -> Unit)?) = Interceptor { chain ->
        chain.proceed(chain.request()).also { response ->
            callback?.let {
                // toMap keeps the last value when a header name repeats.
                it(response.headers.toMap())
            }
        }
    }

    private fun findDefaultTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Anything other than exactly one X509TrustManager throws IllegalStateException, which
            // the catch below prints before the method returns null.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
