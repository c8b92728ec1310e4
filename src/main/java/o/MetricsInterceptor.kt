package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Times each call and hands "<host><path>" with its duration in milliseconds to the collector,
 * at most once per interval (milliseconds) for the same endpoint.
 */
class MetricsInterceptor(
    private val interval: Long,
    private val collector: (String, Double) -> Unit
) : Interceptor {
    private val lastReported = HashMap<String, Long>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        val url = chain.request().url
        val key = url.host + url.encodedPath
        val now = System.currentTimeMillis()
        val report = synchronized(lastReported) {
            val last = lastReported[key]
            (last == null || now - last >= interval).also { if (it) lastReported[key] = now }
        }
        if (report) {
            collector(key, (System.nanoTime() - start) / 1_000_000.0)
        }
        return response
    }
}
