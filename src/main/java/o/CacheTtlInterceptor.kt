/*
 * Rewrites each network response's caching headers from a server-supplied X-TTL seconds value.
 * When cache logging is on, it also records the request under a computed key in a lazily created
 * CacheController. intercept proceeds with the chain first, then reads X-TTL and X-Category. For a
 * positive TTL on a POST, it swaps the request for a body-less GET whose URL comes from CacheKeys.
 */
package o

import com.app.dream11.core.service.cache.CacheController
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheTtlInterceptor : Interceptor {

    private val cacheControlHeader = "Cache-Control"
    private val maxAgePrefix = "public, max-age="
    private val ttlHeader = "X-TTL"

    init {
        InterceptorInit(this)
    }

    /**
     * Built on first access through cache(); inside intercept that happens only when X-TTL is
     * present and cache logging is enabled.
     */
    private val controller: Lazy<CacheController> = lazy(CacheControllerFactory)

    fun cache(): CacheController {
        return controller.value
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        var response: Response = chain.proceed(request)
        val ttlValue = response.header(ttlHeader)
        val category = response.header("X-Category") ?: "common"
        // Computed from the original request before any POST-to-GET rewrite, and reused for both
        // the new URL and the stored key.
        val body = CacheKeys.keyFor(request)

        // Stays 0 when X-TTL is absent or unparsable (for example "abc" or "99999999999"), which
        // yields "public, max-age=0" and skips the POST rewrite.
        var ttlSeconds = 0
        if (ttlValue != null) {
            try { ttlSeconds = ttlValue.toInt() } catch (e: NumberFormatException) { ttlSeconds = 0 }
            if (ttlSeconds > 0 && "POST".equals(request.method, ignoreCase = true)) {
                request = request.newBuilder()
                        .url(CacheKeys.urlFor(request, body).url)
                        .method("GET", null)
                        .build()
                // Reattaching the rewritten request makes response.request.url below read the GET
                // URL rather than the POST one.
                response = response.newBuilder().request(request).build()
            }
            // Only store in cache if cache logging is enabled.
            val isLoggingEnabled = com.app.dream11.dream11.DreamApplication.isCacheLoggingEnabled()
            if (isLoggingEnabled) {
              val uri = response.request.url.toUri()
              val path = uri.path.trim()
              // The key mixes the trimmed URL path, the value computed earlier and the online
              // flag, so one path can be stored under different keys.
              val key = CacheKeys.urlKey(path, body, com.app.dream11.dream11.DreamApplication.getInstance().isOnline)
              cache().store(key, ttlSeconds, category)
            }
        }
        return rewriteHeaders(response, ttlSeconds)
    }

    /**
     * Drops validator, expiry and CORS headers and sets one Cache-Control value, e.g. ttlSeconds
     * 300 gives "public, max-age=300".
     */
    private fun rewriteHeaders(response: Response, ttlSeconds: Int): Response =
            response.newBuilder()
                    .removeHeader("Vary")
                    .removeHeader("Expires")
                    .removeHeader("Cache-Control")
                    .removeHeader("Access-Control-Allow-Credentials")
                    .removeHeader("Access-Control-Allow-Methods")
                    .removeHeader("Access-Control-Allow-Headers")
                    .removeHeader("Age")
                    .removeHeader("ETag")
                    .header(cacheControlHeader, maxAgePrefix + ttlSeconds)
                    .build()
}
