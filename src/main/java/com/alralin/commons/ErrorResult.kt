package com.alralin.commons

/**
 * An SDK error: a code ("FE001" no network, "FE003"/"FE004" provider failures, "FE005"
 * unsupported, "FE007" app not available, or the server's code) and its description. It is a
 * Throwable so it travels through Rx error channels and Response.Error.
 */
data class ErrorResult(
    val code: String,
    val description: String
) : Throwable(description) {
    companion object {
        @JvmStatic
        fun unknown() = ErrorResult("FE000", "Something went wrong")

        @JvmStatic
        fun userCancelled() = ErrorResult("FE002", "User cancelled the transaction")
    }
}
