/*
 * Holds a single string identifier for an awaited callback.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(
    val awaitCallbackUuid: String
)
