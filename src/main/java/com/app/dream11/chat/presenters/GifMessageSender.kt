package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import o.getCollectionInfo

/**
 * All media fields are fixed at construction; each invoke sends the same message again.
 */
internal class GifMessageSender(
        private val channel: IChatChannel,
        private val mediaId: String,
        private val mediaType: String,
        private val mediaUrl: String,
        private val width: Int,
        private val height: Int,
        private val caption: String
): (Boolean) -> getCollectionInfo<out ChatChannelMessageEvent> {

    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(it: Boolean) = channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption)
}
