/*
 * Parses a message change-log response into updated messages, deleted message ids, paging fields
 * and the latest change timestamp. Updated entries that BaseMessage.fromJson cannot turn into a
 * message are dropped. Each kept message offers the larger of its createdAt and updatedAt, and
 * each deleted entry offers its deleted_at, to one shared timestamp counter.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.google.gson.JsonObject
import kotlin.math.max

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long,
) {
    companion object {
        fun newInstance(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, jsonObject: JsonObject): MessageChangeLogsResult {
            // Starts at 0, so a response with no updated messages and no deleted_at values reports
            // 0.
            val latestUpdatedTs = AtomicLongEx(0)
            val updatedMessages = jsonObject.getAsJsonObjectList("updated", emptyList())
                .mapNotNull { json ->
                    BaseMessage.fromJson(json, channel.url)
                }
                .apply {
                    forEach { latestUpdatedTs.setIfBigger(max(it.createdAt, it.updatedAt)) }
                }
            // Because onEach runs before mapNotNull, a deleted entry without message_id still
            // contributes its deleted_at.
            val deletedMessageIds = jsonObject.getAsJsonObjectList("deleted", emptyList())
                .onEach { json ->
                    json.getLongOrNull("deleted_at")?.let { latestUpdatedTs.setIfBigger(it) }
                }
                .mapNotNull { it.getLongOrNull("message_id") }
            // A missing has_more reads as false and a missing next as an empty token.
            val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
            val token = jsonObject.getStringOrDefault("next", "")
            return MessageChangeLogsResult(
                updatedMessages = updatedMessages,
                deletedMessageIds = deletedMessageIds,
                hasMore = hasMore,
                token = token,
                latestUpdatedTs = latestUpdatedTs.get()
            )
        }
    }
}
