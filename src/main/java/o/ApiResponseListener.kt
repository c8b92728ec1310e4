// Written for o/OkHttpCallback.kt: the listener it hands an OkHttp call's
// outcome to, on the main thread (the body text on success, else the message and status code).
package o

interface ApiResponseListener {
    fun onSuccess(response: String?)

    fun onError(message: String, code: Int)
}
