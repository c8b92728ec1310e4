/*
 * Captures a GIF or sticker's id, type, URL, size and caption, then sends them through the
 * channel's Giphy media call and returns that send's event stream.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.ObservableSource

internal class GifMessageSender(
        private val channel: IChatChannel,
        private val mediaId: String,
        private val mediaType: String,
        private val mediaUrl: String,
        private val width: Int,
        private val height: Int,
        private val caption: String
): (Boolean) -> ObservableSource<out ChatChannelMessageEvent> {

    /**
     * The Boolean argument is ignored, so every call sends the same captured media.
     */
    override fun invoke(it: Boolean) = channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption)
}
