/*
 * Passes OkHttp's asynchronous results to an ApiResponseListener, calling it from a coroutine on
 * the main dispatcher. Failures report the exception message, or its string form if the message is
 * null, with code 0. Unsuccessful responses report the HTTP message and status code. After the
 * listener returns, the response is closed on the IO dispatcher.
 */
package o

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpCallback(
    @JvmField val listener: ApiResponseListener
) : Callback {

    /**
     * Failures are logged and reported to the listener through onError.
     */
    override fun onFailure(call: Call, e: IOException) {
        log(
            tag = "OkHttpAPIManager",
            message = "onFailure ${e.localizedMessage}"
        )
        MainScope().launch {
            listener.onError(
                e.localizedMessage ?: e.toString(),
                0
            )
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The body is read on OkHttp's callback thread before the switch to main, and it may
            // be null.
            val body = response.body?.string()
            MainScope().launch {
                listener.onSuccess(body)
                withContext(Dispatchers.IO) {
                    response.close()
                }
            }
        } else {
            MainScope().launch {
                listener.onError(
                    response.message,
                    response.code
                )
                withContext(Dispatchers.IO) {
                    response.close()
                }
            }
        }
    }
}
