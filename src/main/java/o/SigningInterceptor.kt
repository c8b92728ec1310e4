package o

import android.content.Context
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Signs each request: an HMAC-SHA256 over method, path and body with the configured key, sent in
 * the configured header.
 */
class SigningInterceptor private constructor(private val config: SigningConfig) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(config.key.toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal((request.method + request.url.encodedPath + body).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return chain.proceed(request.newBuilder().header(config.headerName, signature).build())
    }

    companion object {
        @JvmStatic
        fun create(config: SigningConfig, context: Context): Interceptor = SigningInterceptor(config)
    }
}
