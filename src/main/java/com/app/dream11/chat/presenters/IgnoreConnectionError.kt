/*
 * Error callback that accepts any throwable and does nothing with it.
 */
package com.app.dream11.chat.presenters

internal object IgnoreConnectionError : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {}
}
