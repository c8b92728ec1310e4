/*
 * Stateless helpers for chat messages: they read captions and GIF media types out of message JSON,
 * turn reply payloads into JSON and back with one lazily created Gson, and wrap a Sendbird
 * GroupChannel in a one-to-one or group chat channel. The parsing helpers catch exceptions and
 * return an empty string or null instead of throwing.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

object ChatFeatureContants {
    const val REPLY_MESSSAGE_SERIALIZATION_VERSION = 1
    private val gson by lazy {
        Gson()
    }

    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject) =
        try {
            // A missing key or a non-string value throws, so the caller gets an empty string.
            jsonObject.getString(GroupChatMessageContractConstant.FILE_CAPTION_KEY)
        } catch (exception: Exception) {
            ""
        }

    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String) =
        try {
            // Any failure, including malformed JSON, a missing sticker object or a missing media
            // type, yields an empty string.
            JSONObject(messageData).getJSONObject(GroupChatMessageContractConstant.GIF_STICKER_KEY)
                .getString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
        } catch (exception: Exception) {
            ""
        }

    /**
     * Only for FILE_IMAGE is the raw data itself the caption; any other type parses the data as
     * JSON, and that JSONObject constructor sits outside any try, so invalid JSON throws from
     * here.
     */
    @JvmStatic
    fun extractFileMessageCaption(messageData: String, customType: String) =
        when (customType) {
            "FILE_IMAGE" -> messageData
            else -> extractFileMessageCaption(JSONObject(messageData))
        }

    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage) =
        try {
            gson.toJson(messageData)
        } catch (exception: Exception) {
            null
        }

    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? {
        // Malformed input yields null rather than an exception.
        val replyMessageModel = try {
            gson.fromJson<ReplyMessage>(data, ReplyMessage::class.java)
        } catch (err: Exception) {
            null
        }
        return replyMessageModel
    }

    @JvmStatic
    fun getChannelFromGroupChannel(channel: GroupChannel, dataExtractor: ISendbirdDataExtractor): BaseChatChannel =
        when {
            // Ghost one-on-one channels are wrapped the same way as direct chats.
            channel.isOneOnOneChat || channel.isOnOnOneGhostChannel ->  Dream11OneToOneChatChannel(channel, dataExtractor)
            else ->  Dream11GroupChatChannel(channel, dataExtractor)
        }

}
