/*
 * Passes each request down the OkHttp chain unchanged. It then scans the response's Set-Cookie
 * headers for a connect.sid part and saves it through a CacheController created on first use,
 * before returning the response.
 */
package o

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CookieInterceptor : Interceptor {
    private val cacheControllerHolder: CacheController by lazy(CacheControllerFactory)
    private fun cacheController(): CacheController {
        return cacheControllerHolder
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        storeSessionCookie(response)
        return response
    }

    private fun storeSessionCookie(response: Response) {
        if (response.headers("Set-Cookie").isEmpty()) return
        for (cookie in response.headers("Set-Cookie")) {
            // Takes the last semicolon-separated part that contains connect.sid, so
            // "connect.sid=abc; Path=/" yields "connect.sid=abc"; a header without it is skipped.
            val sessionId = cookie.split(";").lastOrNull { it.contains("connect.sid") }
                ?: continue
            cacheController().saveSession(sessionId)
        }
    }
}
