package o

/** The outcome of one plugger network call: a body, an HTTP error answer, or no answer at all. */
sealed class NetworkResult<T> {
    class Success<T>(val data: T) : NetworkResult<T>()

    class HttpError<T>(val response: ApiResponse<T>) : NetworkResult<T>()

    class ApiException<T>(val message: String?) : NetworkResult<T>()
}
