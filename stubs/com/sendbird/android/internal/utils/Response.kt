// Stand-in for the Sendbird Chat SDK's request result (SDK not served).
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdException

sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    data class Failure(val e: SendbirdException) : Response<Nothing>()
}
