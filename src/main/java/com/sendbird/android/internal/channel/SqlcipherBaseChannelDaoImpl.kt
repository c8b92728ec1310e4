/*
 * Keeps group and feed channels in an SQLCipher table, one row per channel. Each row stores the
 * channel's serialized bytes, keyed by `channel_url`, plus the synced message range, and rows are
 * rebuilt into channels on read. `toContentValues` and `cursorToEntity` are the matching pair that
 * turn a channel into a row and back. Single reads and writes go through the query, upsert, update
 * and delete helpers of `SqlcipherContentProvider`. The batch writers `upsertAll` and `deleteAll`
 * wrap their loops in one writer transaction, and `fetchAll` reads inside a reader transaction.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : BaseChannelDao, SqlcipherContentProvider<BaseChannel>(writer, reader) {
    override val tableName: String = "sendbird_channel_table"

    /**
     * Queries every row with no column list or filter and returns the cursor's row count. It
     * returns 0 when the query yields no cursor.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        query(tableName, null, null, null, null, null).use {
            return it?.count ?: 0
        }
    }

    override fun clear() {
        // A null where clause removes every row in the table.
        delete(tableName, null, null)
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        // Only the first matching row is used. The result is null when the query returns no cursor
        // or no row matches.
        query(
            tableName = tableName,
            columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
            selection = "channel_url = ?",
            selectionArgs = arrayOf(channelUrl),
            null
        )?.use {
            return if (it.moveToFirst()) cursorToEntity(it) else null
        }
        return null
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")

        // Open channels are never written. The method returns 0 without touching the table, so
        // `get` and `fetchAll` never return one.
        if (channel is OpenChannel) {
            return 0
        }

        return super.upsert(tableName, toContentValues(channel))
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")

        if (channel is OpenChannel) {
            return 0
        }

        // Matches on `channel_url` and returns the affected row count, widened to Long.
        return super.update(tableName, toContentValues(channel), "channel_url = ?", arrayOf(channel.url)).toLong()
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty input returns false before any transaction is opened.
        if (channels.isEmpty()) {
            return false
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        // Each channel goes through `upsert`, so open channels in the batch are skipped silently
        // while the rest are written.
        return writer.cipherTransaction {
            channels.toList().forEach {
                upsert(it)
            }
            true
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        if (channelUrls.isEmpty()) {
            return 0
        }
        var numOfDeleted = 0
        // Sums the per-URL delete counts. For example, three URLs of which two are stored give 2.
        return writer.cipherTransaction {
            channelUrls.forEach {
                numOfDeleted += delete(it)
            }
            numOfDeleted
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channels = mutableListOf<BaseChannel>()
        val result = reader.cipherTransaction {
            query(
                tableName = tableName,
                columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
                selection = null,
                selectionArgs = null,
                null
            )?.use {
                // A cursor with no rows returns an empty list straight away.
                if (it.count == 0) return@cipherTransaction emptyList()

                // A fresh cursor sits before the first row, which is not after-last. So when rows
                // exist this moves onto the first row before the loop starts.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }

                while (!it.isAfterLast) {
                    // Rows whose blob cannot be rebuilt into a channel give null and are left out
                    // of the list.
                    cursorToEntity(it)?.let { entity ->
                        channels.add(entity)
                    }
                    it.moveToNext()
                }

                return@cipherTransaction channels
            } ?: emptyList()
        }
        return result
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        // Returns the number of rows removed, either 0 or the count of rows with that URL.
        // `deleteAll` adds these counts together.
        return delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        return when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val groupOrFeedChannel = BaseChannel.buildFromSerializedData(serializedData)
                // The synced range is restored only when `synced_range_oldest` is above 0. With a
                // value of 0, for example, `messageChunk` stays as the deserialized channel left
                // it.
                groupOrFeedChannel?.also { channel ->
                    cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                        .takeIf { it > 0 }
                        ?.let { oldest ->
                            val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                            // The done flag is read as an int, with 1 meaning true, matching the
                            // boolean written in `toContentValues`.
                            val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            channel.eitherGroupOrFeed { groupOrFeed ->
                                groupOrFeed.messageChunk = MessageChunk(oldest, latest, prevDone)
                            }
                        }
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel
            }
            else -> null
        }
    }

    override fun toContentValues(content: BaseChannel): ContentValues = ContentValues().apply {
        when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // The three `synced_range` columns are put only when the channel has a
                // `messageChunk`. Without one, they are absent from the values.
                content.eitherGroupOrFeed { groupOrFeed ->
                    groupOrFeed.messageChunk?.let { chunk ->
                        put("synced_range_oldest", chunk.oldestTs)
                        put("synced_range_latest", chunk.latestTs)
                        put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                put("channel_url", content.url)
                // `cursorToEntity` rebuilds the channel from this blob alone, apart from the
                // synced range. The other columns serve row matching.
                put("serialized_data", content.serialize())
                // The column holds the channel type's value, not the enum itself.
                put("channel_type", content.channelType.value)
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                content as BaseMessage
                put("channel_url", content.channelUrl)
                put("channel_type", content.channelType.value)
                put("message_id", content.messageId)
                put("request_id", content.requestId)
                put("created_at", content.createdAt)
                put("updated_at", content.updatedAt)
                put("sending_status", content.sendingStatus.value)
                put("notification_message_status", content.notificationMessageStatus.value)
                put("custom_type", content.customType)
                // A message without a sender is stored with an empty `sender_user_id` rather than
                // null.
                put("sender_user_id", content.sender?.userId ?: "")
                put(
                    "message_type", with(content) {
                        // Any `BaseFileMessage`, file or multiple files, maps to FILE. For
                        // example, a `UserMessage` gives USER, and a type not listed gives an
                        // empty string.
                        when {
                            this is UserMessage -> MessageTypeFilter.USER.value
                            this is BaseFileMessage -> MessageTypeFilter.FILE.value
                            this is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                    }
                )
                put("parent_message_id", content.parentMessageId)
                put("is_reply_to_channel", content.isReplyToChannel)
                // `poll_id` is 0 both for messages that are not `UserMessage` and for user
                // messages without a poll.
                if (content is UserMessage) {
                    put("poll_id", content.poll?.id ?: 0L)
                } else {
                    put("poll_id", 0)
                }
                // The full message is kept serialized, and the columns above hold copies of its
                // fields.
                put("serialized_data", content.serialize())
                put("auto_resend_registered", content.isAutoResendRegistered)
            }
            else -> Unit
        }
    }
}
