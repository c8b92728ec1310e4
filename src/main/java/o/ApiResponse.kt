package o

import okhttp3.Response
import okhttp3.ResponseBody

/** A plugger HTTP answer: its parsed body (when it had one), the raw response and its error body. */
class ApiResponse<T>(val data: T?, val rawResponse: Response, val errorBody: ResponseBody?) {
    val code: Int get() = rawResponse.code
}
