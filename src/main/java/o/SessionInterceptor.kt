package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in session's headers to every request the provider has a session for.
 */
class SessionInterceptor(private val sessionProvider: SessionProvider) : Interceptor {
    /** Supplies the headers of the current session; empty when nobody is signed in. */
    fun interface SessionProvider {
        fun sessionHeaders(): Map<String, String>
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, value) in sessionProvider.sessionHeaders()) {
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
