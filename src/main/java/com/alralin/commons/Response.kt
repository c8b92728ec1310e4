package com.alralin.commons

/**
 * What a [ResponseListener] hears: Loading while a call runs, then Complete with its data or
 * Error with the throwable that ended it.
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()

    data class Complete<out T>(val data: T) : Response<T>()

    data class Error<out T>(val throwable: Throwable) : Response<T>()
}
