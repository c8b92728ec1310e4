/*
 * Error handler for user status updates that ignores every error.
 */
package com.app.dream11.chat.presenters

object UpdateUserStatusError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
