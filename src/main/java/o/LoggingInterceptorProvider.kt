/*
 * Supplies a logging interceptor set to record headers and full bodies, serving as a lazy
 * initializer.
 */
package o

import okhttp3.logging.HttpLoggingInterceptor

internal object LoggingInterceptorProvider : () -> HttpLoggingInterceptor {
    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
