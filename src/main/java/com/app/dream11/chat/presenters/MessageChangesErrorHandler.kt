/*
 * Receives errors from message-change streams and takes no action on them.
 */
package com.app.dream11.chat.presenters

internal object MessageChangesErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
