package o

import java.util.concurrent.ConcurrentHashMap

/**
 * The last HTTP failure seen per URL (status code, response headers and the CDN's error marker),
 * recorded as loads fail and read when the failure is reported.
 */
class HttpErrorTracker {
    class ErrorInfo(
        val responseHeaders: Map<String, List<String>>,
        val httpStatusCode: Int,
        val cdnErrorType: String?
    )

    companion object {
        private val errors = ConcurrentHashMap<String, ErrorInfo>()
        private val NONE = ErrorInfo(emptyMap(), -1, null)

        fun record(url: String, httpStatusCode: Int, responseHeaders: Map<out String?, List<String>>) {
            val headers = HashMap<String, List<String>>()
            for ((key, value) in responseHeaders) {
                if (key != null) headers[key] = value
            }
            val cdnErrorType = headers.entries.firstOrNull { it.key.equals("x-cache", true) }?.value?.firstOrNull()
            errors[url] = ErrorInfo(headers, httpStatusCode, cdnErrorType)
        }

        /** The failure recorded for the URL; status -1 and no headers when none was seen. */
        fun getErrorInfo(url: String): ErrorInfo = errors[url] ?: NONE
    }
}
