// Stand-in for the Sendbird Chat SDK's SendbirdException (SDK not served).
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(message: String?, val code: Int = 0) : Exception(message) {
    /** Wraps another failure (a SendbirdException keeps its code). */
    constructor(e: Exception) : this(e.message, (e as? SendbirdException)?.code ?: ERR_REQUEST_FAILED) {
        initCause(e)
    }

    companion object {
        const val ERR_INVALID_INITIALIZATION = 800100
        const val ERR_CONNECTION_REQUIRED = 800101
        const val ERR_INVALID_PARAMETER = 800110
        const val ERR_REQUEST_FAILED = 800220
        const val ERR_INVALID_ACCESS_TOKEN = 400302
        const val ERR_NOT_FOUND = 400201
        const val ERR_BANNED = 400750
        const val ERR_MALFORMED_DATA = 800130
        const val ERR_QUERY_IN_PROGRESS = 800170
    }
}

/** Thrown by the SDK's JSON readers when a field is missing or of the wrong type. */
class SendbirdMalformedDataException(message: String?) : SendbirdException(message, ERR_MALFORMED_DATA)

/** An argument the SDK cannot use (an empty channel URL...). */
class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, ERR_INVALID_PARAMETER)

/** A query's next page was asked for while its previous one was still loading. */
class SendbirdQueryInProgressException : SendbirdException("Query in progress.", ERR_QUERY_IN_PROGRESS)
