/*
 * Parses a channel change-logs response into updated group channels, deleted channel URLs, a
 * has-more flag and a next token. Building the result also writes the updated channels into the
 * channel cache and removes the deleted URLs from it, so calling newInstance has side effects
 * beyond parsing.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {

    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val ts = jsonObject.getLongOrNull("ts")
            val updated = jsonObject.getAsJsonObjectList("updated", emptyList())

            // Copies the response-level ts onto every updated channel object before the channels
            // are built; when ts is absent, the objects are left unchanged.
            ts?.let { t -> updated.forEach { obj -> obj.addProperty("ts", t) } }

            val channels = try {
                // Only GroupChannel instances are kept, so anything else created from the list is
                // dropped from updatedChannels.
                channelManager.channelCacheManager.createChannels(ChannelType.GROUP, updated, false, true).filterIsInstance<GroupChannel>()
            } catch (e: SendbirdException) {
                throw e
            }
            val deleted = jsonObject.getAsStringList("deleted", emptyList())
            // The cache is purged before the result returns; an absent deleted list becomes an
            // empty list.
            channelManager.channelCacheManager.deleteChannels(deleted)
            val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
            val next = jsonObject.getStringOrNull("next")
            return ChannelChangeLogsResult(channels, deleted, hasMore, next)
        }
    }
}
