package com.alralin.commons

/** Receives the events of one SDK call. */
fun interface ResponseListener<T> {
    fun onEvent(response: Response<T>)
}
