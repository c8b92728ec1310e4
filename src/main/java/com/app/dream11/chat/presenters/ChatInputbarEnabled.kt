/*
 * The input bar is enabled only when the chat is both ready and connected.
 */
package com.app.dream11.chat.presenters

object ChatInputbarEnabled : (Boolean, Boolean) -> Boolean {
    override fun invoke(isReady: Boolean, isConnected: Boolean): Boolean {
        return isReady && isConnected
    }
}
