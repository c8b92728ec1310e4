// Stand-in for the Sendbird Chat SDK's channel table access (SDK not served), written for the
// tree's SqlcipherBaseChannelDaoImpl: the plain interface of the members it overrides.
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel

interface BaseChannelDao {
    fun count(): Int
    fun clear()
    fun get(channelUrl: String): BaseChannel?
    fun upsert(channel: BaseChannel): Long
    fun update(channel: BaseChannel): Long
    fun upsertAll(channels: Collection<BaseChannel>): Boolean
    fun deleteAll(channelUrls: List<String>): Int
    fun fetchAll(): List<BaseChannel>
    fun delete(channelUrl: String): Int
}
