/*
 * Holds an image file path, text, type and optional serialized parent message, and sends them as a
 * file message when invoked.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.ObservableSource

internal class ImageMessageSender(
        private val channel: IChatChannel,
        private val filePath: String,
        private val message: String,
        private val type: String,
        private val serializedParentMessage: String?
): (Boolean) -> ObservableSource<out ChatChannelMessageEvent> {

    /**
     * The Boolean argument is unused, and the fixed "Image" label goes with every send.
     */
    override fun invoke(it: Boolean) = channel.sendFileMessage(filePath, "Image", message, type, serializedParentMessage)
}
