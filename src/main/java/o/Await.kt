/*
 * Turns an OkHttp Call into a suspending call that returns the response body as bytes. The call is
 * enqueued, and the coroutine suspends until the callback resumes it with the bytes or an
 * exception. Cancelling the coroutine also cancels the HTTP call.
 */
package o

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The whole suspension runs inside the IO dispatcher, so the result comes back on it. A Call can
 * be executed only once, so awaiting the same Call twice fails.
 */
suspend fun Call.await() = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine<ByteArray> { cont ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read in full before the status is checked, so an error
                    // response's body is consumed too. A read failure throws here and is passed on
                    // by the catch below.
                    val code = response.body?.bytes()
                    // For example, a 404 with a body resumes with IOException "Invalid response
                    // 404" rather than the bytes.
                    if (!response.isSuccessful) {
                        cont.resumeWithException(IOException("Invalid response ${response.code}"))
                    } else if (code == null) {
                        cont.resumeWithException(IOException("No data"))
                    } else {
                        cont.resume(code)
                    }
                } catch (ex: Exception) {
                    cont.resumeWithException(ex)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Cancelling the call makes OkHttp report a failure, which is dropped once the
                // coroutine is already cancelled.
                if (cont.isCancelled) return
                cont.resumeWithException(e)
            }
        })
        // Exceptions from cancel are swallowed, so the cancellation handler itself never throws.
        cont.invokeOnCancellation {
            try {
                this@await.cancel()
            } catch (ex: Throwable) {
            }
        }
    }
}
