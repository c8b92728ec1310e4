/*
 * Host callbacks for a chat input bar: typing, text sends with optional link metadata, attachments
 * and contest creation.
 */
package com.app.dream11.chat.viewmodels

import o.LinkMetadata

interface IChatInputBarHandler {
    fun onCreateContestClick()
    fun onUserMessageTyping(text: CharSequence)
    fun onSendTextMessageRequested(text: String?, linkMetadata : LinkMetadata? = null)
    fun onAddImageClick()
    fun onAddGIFClick()
}
