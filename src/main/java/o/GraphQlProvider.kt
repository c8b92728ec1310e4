package o

import okhttp3.OkHttpClient

/**
 * The payments SDK's one GraphQL service (AlraLinService), built on first use and shared by every
 * caller of the SDK.
 */
object GraphQlProvider {
    private val service: AlraLinService by lazy { AlraLinService(OkHttpClient()) }

    @JvmStatic
    fun graphQlInterface(): AlraLinService = service
}
