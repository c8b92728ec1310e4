/*
 * Persists chat messages in an encrypted SQLite table, with one row per message: filterable
 * columns plus a serialized_data blob that holds the whole message. Writes go through the writer
 * connection, and most multi-step changes are wrapped in cipherTransaction so they commit or fail
 * together. Reads go through the reader connection, using SQLiteQueryBuilder instances that always
 * start with a sending_status condition and then add AND clauses. Upsert is the central write
 * path: it removes any unsent local copy with the same request ID, inserts the row, and falls back
 * to a timestamp-guarded update when the row already exists.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import kotlin.reflect.KClass
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Message DAO over the SQLCipher content provider. The inherited query, delete, insert and update
 * helpers act on the table named by getTableName, and the writer and reader connections are also
 * used directly for transactions and builder queries.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    /**
     * Every query, delete and write in this class targets this table; createQueryBuilder repeats
     * the same name as a literal.
     */
    override fun getTableName(): String = "sendbird_message_table"

    /**
     * Counts every row in the table, across all channels and sending statuses, using the cursor's
     * row count rather than a COUNT query.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        val cursor = query(getTableName(), null, null, null, null, null)
        // A null cursor falls through to 0, and use closes the cursor before the count is
        // returned.
        cursor?.use { return it.count }
        return 0
    }

    /**
     * With a null status this counts every message stored for the channel; otherwise it counts
     * only rows whose sending_status matches status.value.
     */
    override fun countIn(channelUrl: String, status: SendingStatus?): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $status")
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (status == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, status.value)
        }
        query(getTableName(), null, selection, selectionArgs, null, null).use {
            if (it != null) {
                val count = it.count
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
                return count
            }
        }
        return 0
    }

    /**
     * Counts the stored rows whose created_at lies inside the channel's synced chunk, with both
     * ends inclusive. The count includes every sending status.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        // A channel with no chunk, or one where eitherGroupOrFeed gives null, reports 0 without
        // querying.
        if (chunk == null) return 0
        // Example: a chunk with oldestTs 100 and latestTs 200 matches rows created at 100, 150 and
        // 200, but not at 99 or 201.
        val selection = "channel_url = ? AND created_at >= ? AND created_at <= ?"
        val args = arrayOf(
            channel.url,
            chunk.oldestTs.toString(),
            chunk.latestTs.toString()
        )
        query(getTableName(), null, selection, args, null, null).use {
            if (it != null) {
                val count = it.count
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
                return count
            }
            return 0
        }
    }

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete(getTableName(), null, null)
    }

    /**
     * Deletes one channel's rows and returns a pair: the number of rows deleted, and the total
     * byte length of their serialized_data blobs. The byte total is measured only when a status is
     * given; with a null status it stays 0.
     */
    private fun deleteAll(channelUrl: String, status: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $status")
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        val size = if (status != null) {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, status.value)
            // Uses the same channel and status conditions as the delete below, so the blob sizes
            // summed here belong to the rows about to be removed.
            val qb = createQueryBuilder(channelUrl, status)
            qb.query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                null
            ).use {
                var length = 0L
                if (it != null) {
                    // A fresh cursor sits before the first row. The isAfterLast check leaves an
                    // empty cursor alone, so the loop below does not run for it.
                    if (!it.isAfterLast) it.moveToFirst()

                    while (!it.isAfterLast) {
                        // Adds each blob's length in bytes. Example: three rows with blobs of 120,
                        // 80 and 300 bytes give 500.
                        length += it.getBlob(it.getColumnIndexOrThrow("serialized_data")).size
                        it.moveToNext()
                    }
                }
                return@use length
            }
        } else {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
            0L
        }
        // The delete runs after the size scan, so the scan sees the rows before they are removed.
        val n = delete(getTableName(), selection, selectionArgs)
        return Pair(n, size)
    }

    /**
     * Runs the per-channel deleteAll for every URL inside a single writer transaction and sums the
     * two totals. An empty list returns (0, 0).
     */
    override fun deleteAll(
        channelUrls: List<String>,
        status: SendingStatus?
    ): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$status")
        var totalCount = 0
        var size = 0L
        return writer.cipherTransaction {
            channelUrls.forEach { url ->
                deleteAll(url, status).let {
                    totalCount += it.first
                    size += it.second
                }
            }
            return@cipherTransaction Pair(totalCount, size)
        }
    }

    /**
     * VACUUM rebuilds the database file and reclaims the space left by deleted rows. SQLite
     * refuses to run VACUUM inside an open transaction, so callers must not invoke this from
     * within cipherTransaction.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * Issues one delete per message ID, scoped to the channel, inside a single transaction, and
     * returns the total number of rows removed. IDs with no stored row add 0.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        // An empty ID list returns 0 before a transaction is opened.
        if (messageIds.isEmpty()) return 0
        var totalAffectedRows = 0
        return writer.cipherTransaction {
            for (messageId in messageIds) {
                val selection = "channel_url = ? AND message_id = ?"
                val args = arrayOf(channelUrl, messageId.toString())
                val affectedRows = super.delete(getTableName(), selection, args)
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$messageId] affectedRows : $affectedRows")
                totalAffectedRows += affectedRows
            }
            return@cipherTransaction totalAffectedRows
        }
    }

    /**
     * Removes every row in the channel created at or before ts, whatever its sending status, and
     * returns the number of rows deleted.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val selection = "channel_url = ? AND created_at <= ?"
        val selectionArgs = arrayOf(channelUrl, ts.toString())
        val affectedRows = delete(getTableName(), selection, selectionArgs)
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Inserts or refreshes a message and returns the insert's row ID, or the result of update when
     * the insert hits a constraint conflict. All of this, including the delete of an unsent local
     * copy and the propagation to replies, commits as one transaction.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            // Removes a pending or failed row that shares this request ID, so a sent message
            // replaces its local placeholder instead of sitting beside it. Rows already marked
            // SUCCEEDED are kept.
            deleteLocalMessage(channelUrl, message)
            val result = try {
                super.insertOrThrow(getTableName(), contentValues)
            } catch (e: SQLiteConstraintException) {
                // A constraint conflict means the row already exists. The update only takes effect
                // when the stored updated_at is not newer than the message's own updatedAt.
                update(channelUrl, message)
            }

            // Only a result other than -1 for a message with child messages rewrites the stored
            // replies, so each reply carries this parent's latest state.
            if (result != -1L && message.hasChildMessages()) {
                updateParentMessageInChildMessages(message.channelUrl, message)
            }
            return@cipherTransaction result
        }
    }

    /**
     * Loads every stored row in the channel whose parent_message_id is this message's ID, applies
     * the parent to each row, and writes it back. Each write goes through update, so the
     * updated_at guard still applies.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, message: BaseMessage) {
        Logger.devt(PredefinedTag.DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${message.messageId}")
        query(
            getTableName(),
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND parent_message_id = ?",
            arrayOf(channelUrl, message.messageId.toString()),
            null
        ).use {
            if (it != null) {
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    cursorToEntity(it)?.apply {
                        applyParentMessage(message)
                        update(channelUrl, this)
                    }
                    it.moveToNext()
                }
            }
        }
    }

    /**
     * Calls deleteLocalMessage for each message inside one transaction. The returned list has one
     * flag per input message, in the same order, telling whether a local copy was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map { message -> deleteLocalMessage(channelUrl, message) }
        }
    }

    /**
     * Deletes the channel's rows that have this request ID and are not SUCCEEDED, which are the
     * unsent local copies. Returns true when at least one row was removed.
     */
    fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        val selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val selectionArgs = arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        return delete(getTableName(), selection, selectionArgs) >= 1
    }

    /**
     * Deletes the given failed messages in one transaction and returns the request IDs of those
     * whose rows were actually removed.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")

        return writer.cipherTransaction {
            messages.filter { message -> deleteFailedMessage(channel, message) }.map { message -> message.requestId }
        }
    }

    /**
     * The in-memory sendingStatus must be FAILED, or no delete is attempted. The delete itself
     * also requires the stored row to be FAILED, so a row that has since changed status is kept.
     */
    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}")
        var result = false
        if (message.sendingStatus == SendingStatus.FAILED) {
            val selection = "channel_url = ? AND request_id = ? AND sending_status = ?"
            val selectionArgs = arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
            val affectedRow = delete(getTableName(), selection, selectionArgs)
            if (affectedRow >= 1) result = true
        }
        return result
    }

    /**
     * Removes every FAILED row in the channel and returns true if at least one was deleted.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        val selection = "channel_url = ? AND sending_status = ?"
        val selectionArgs = arrayOf(channel.url, SendingStatus.FAILED.value)
        return delete(getTableName(), selection, selectionArgs) >= 1
    }

    /**
     * Overwrites the row matched by channel and message ID only when the stored updated_at is at
     * or below the incoming one. Example: a stored value of 200 against an incoming 150 matches no
     * row, so the newer data is kept.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        val selection = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        return super.update(getTableName(), toContentValues(message), selection, selectionArgs)
    }

    /**
     * Upserts each message in one outer transaction. An empty list returns false without touching
     * the database; otherwise it returns true once the transaction body finishes.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.map {
                upsert(channelUrl, it)
            }
            return@cipherTransaction true
        }
    }

    /**
     * Sets the given notification status on every succeeded message in the channel created before
     * ts whose stored status differs from it. Each message's updatedAt is left unchanged, so the
     * updated_at guard in update still matches the stored row.
     */
    override fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean {
        Logger.devt(PredefinedTag.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus")
        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus).map { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            return@cipherTransaction true
        }
    }

    /**
     * For each poll, looks up the stored message it belongs to. Only a UserMessage whose applyPoll
     * reports a change is upserted; missing messages and other message types are skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message = get(channelUrl, poll.messageId) as? UserMessage
                if (message?.applyPoll(poll) == true) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    /**
     * Applies a poll update event to the stored poll of the referenced user message and upserts
     * the message. When the message is missing or is not a UserMessage, the transaction ends
     * without any write.
     */
    override fun updatePollUpdateEventToMessage(
        channelUrl: String,
        pollUpdateEvent: PollUpdateEvent
    ) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollUpdateEvent.messageId) as? UserMessage
                ?: return@cipherTransaction
            // A message without a poll is still upserted, with its content unchanged.
            message.poll?.applyPollUpdateEvent(pollUpdateEvent)
            upsert(channelUrl, message)
        }
    }

    /**
     * Works like the poll update path, but applies a vote event to the message's poll before the
     * upsert.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message = get(channelUrl, pollVoteEvent.messageId) as? UserMessage
                ?: return@cipherTransaction
            message.poll?.applyPollVoteEvent(pollVoteEvent)
            upsert(channelUrl, message)
        }
    }

    /**
     * Returns the first stored row for this channel and message ID, or null when the cursor is
     * null or empty.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val selection = "channel_url = ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, messageId.toString())
        query(getTableName(), DbSet.MESSAGE_COLUMNS_SERIALIZE, selection, selectionArgs, null).use {
            if (it == null || it.isAfterLast) return null
            it.moveToFirst()
            return cursorToEntity(it)
        }
    }

    /**
     * Returns the channel's PENDING messages, oldest first, with no row limit.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        val qb = createQueryBuilder(channel.url, SendingStatus.PENDING)
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Same as loadPendingMessages, but with no channel condition, so it returns pending messages
     * from every channel.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        val qb = createQueryBuilder(null, SendingStatus.PENDING)
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Reconciles the pending rows, for example at startup, and returns the messages still pending
     * afterward. Rows the client cannot auto-resend are turned into failed messages within the
     * same transaction.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            val pendingMessages = loadAllPendingMessages()
            val now = System.currentTimeMillis()
            val timeToKeep = TIME_TO_KEEP_AUTO_RESEND
            pendingMessages.forEach { message ->
                if (!message.isAutoResendRegistered) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        _errorCode = 800180
                    }?.also { upsert(message.channelUrl, it) }
                } else if (!autoResendEnabled || message.createdAt < now - timeToKeep) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                    }?.also { upsert(message.channelUrl, it) }
                }
            }
            // Reloading after the writes returns only the messages that stayed pending. A message
            // whose clone came back null is left pending.
            loadAllPendingMessages()
        }
    }

    /**
     * Returns pending messages from all channels that are flagged for auto-resend, oldest first.
     * The leading " AND " is needed because the builder's WHERE clause already holds the status
     * condition.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        val qb = createQueryBuilder(null, SendingStatus.PENDING)
        qb.appendWhere(" AND ")
        qb.appendWhere("auto_resend_registered = 1")
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Returns the channel's FAILED messages, oldest first, with no row limit.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        val qb = createQueryBuilder(channel.url, SendingStatus.FAILED)
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Returns FAILED messages from every channel, oldest first.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        val qb = createQueryBuilder(null, SendingStatus.FAILED)
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Builds a window of succeeded messages around ts in up to three queries and returns them in
     * ascending created_at order, or descending when params.reverse is set. Example: with ts 1000,
     * previousResultSize 2 and nextResultSize 2, the list is the two newest rows before 1000, then
     * all rows at exactly 1000, then the two oldest rows after 1000.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")
        val list = mutableListOf<BaseMessage>()
        // The newer side is fetched first with ascending order and a nextResultSize limit, so its
        // rows form the tail of the list.
        if (params.nextResultSize > 0) {
            val qb = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at > $ts")
            }
            val listGreater = loadMessages(qb, "created_at ASC", limit = params.nextResultSize)
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${listGreater.size}")
            list.addAll(listGreater)
        }
        // Rows at exactly ts are added when both sides are requested or when inclusive is set.
        // They have no limit and are placed before the newer rows.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val qb = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at = $ts")
            }
            val listEquals = loadMessages(qb, "created_at ASC", -1)
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${listEquals.size}")
            list.addAll(0, listEquals)
        }
        // The older side is fetched newest-first, so the limit keeps the rows closest to ts. It is
        // then reversed to ascending order and placed at the front.
        if (params.previousResultSize > 0) {
            val qb = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")
                // A positive messageOffsetTimestamp also excludes messages created at or before
                // that offset, but only on the older side of the window.
                val offset = channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageOffsetTimestamp } ?: 0L
                if (offset > 0) {
                    appendWhere(" AND ")
                    appendWhere("created_at > $offset")
                }
            }
            val listSmaller = loadMessages(qb, "created_at DESC", limit = params.previousResultSize).reversed()
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${listSmaller.size}")
            list.addAll(0, listSmaller)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${list.size}")
        return if (params.reverse) list.reversed() else list
    }

    /**
     * Returns the succeeded messages in the channel created before ts whose
     * notification_message_status is not the given value, in the database's default order and with
     * no limit.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus
    ): List<BaseMessage> {
        val qb = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(status.value)
        }
        return loadMessages(qb)
    }

    /**
     * Runs the builder against the reader connection with the serialized columns and returns each
     * row that deserializes. Rows for which cursorToEntity returns null are skipped. A negative
     * limit becomes a null LIMIT, which returns every match.
     */
    private fun loadMessages(qb: SQLiteQueryBuilder, sort: String? = null, limit: Int = -1): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $qb, order: $sort, limit: $limit")
        val list = mutableListOf<BaseMessage>()
        qb.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            sort,
            if (limit >= 0) "$limit" else null
        ).use {
            if (it != null) {
                if (!it.isAfterLast) it.moveToFirst()

                while (!it.isAfterLast) {
                    cursorToEntity(it)?.apply { list.add(this) }
                    it.moveToNext()
                }
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${list.size}")
        return list
    }

    /**
     * Starts every builder-based query with an escaped sending_status condition, then adds the
     * channel when one is given. A null channelUrl spans all channels. Callers must begin each
     * later appendWhere with " AND ", since the WHERE clause is already non-empty.
     */
    private fun createQueryBuilder(channelUrl: String?, status: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
            appendWhere("sending_status = ")
            appendWhereEscapeString(status.value)
            channelUrl?.let {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(it)
            }
        }
    }

    /**
     * Combines the succeeded-in-channel base condition with the filters taken from the list
     * params.
     */
    private fun createQueryBuilderForSucceeded(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        val qb = createQueryBuilder(channel.url, SendingStatus.SUCCEEDED)
        return qb.applyTo(params)
    }

    /**
     * Adds the list params as AND conditions on the builder: message type, sender IDs, custom
     * types and reply type.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder {
        // MessageType
        params.messageTypeFilter.let {
            // MessageTypeFilter.ALL adds no condition, so all message types match.
            if (it != MessageTypeFilter.ALL) {
                appendWhere(" AND ")
                appendWhere("message_type = ")
                appendWhereEscapeString(it.value)
            }
        }

        // SenderIds
        params.senderUserIds?.let {
            appendWhere(" AND ")
            // With a sender list set, rows with a null sender_user_id are excluded, and the rest
            // must appear in the list that toQueryString renders.
            appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${toQueryString(it)}")
        }

        // CustomTypes
        params.refinedCustomTypes.let {
            // An empty custom type set, or one containing "*", adds no custom type condition.
            if (it.isNotEmpty() && !it.contains("*")) {
                appendWhere(" AND ")
                appendWhere("custom_type IS NOT NULL AND custom_type IN ${toQueryString(it.toList())}")
            }
        }

        // ReplyType
        when (params.replyType) {
            // NONE keeps only top-level messages, meaning rows whose parent_message_id is 0 or
            // below.
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }
            // ONLY_REPLY_TO_CHANNEL keeps top-level messages plus replies flagged as also shown in
            // the channel. The parentheses keep the OR from escaping the surrounding AND
            // conditions.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }
            else -> {
                // No-op
            }
        }
        return this
    }

    /**
     * Rebuilds an entity from the serialized_data blob of the cursor's current row. Callers must
     * position the cursor on a row first.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // The entity type decides whether the row holds a channel or a message.
        val entityClass: KClass<*> = BaseMessage::class
        return when (entityClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.buildFromSerializedData(data)?.apply {
                    val chunk = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (chunk > 0) {
                        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        eitherGroupOrFeed { groupChannel ->
                            groupChannel.messageChunk = MessageChunk(chunk, latest, prevDone)
                        }
                    }
                } as? BaseMessage
            }
            // entityClass is BaseMessage::class, so this branch deserializes the blob as a
            // message. It returns null when deserialization yields nothing or a value that is not
            // a BaseMessage.
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(data) as? BaseMessage
            }
            else -> null
        }
    }

    /**
     * Maps a message to column values. The scalar columns exist so queries can filter and order
     * rows, while serialized_data carries the full message that cursorToEntity restores.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        // The entity type decides whether a channel or a message is written.
        val entityClass: KClass<*> = BaseMessage::class
        return ContentValues().also { values ->
            when (entityClass) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    val channel = content as BaseChannel
                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk?.let { chunk ->
                            values.put("synced_range_oldest", chunk.oldestTs)
                            values.put("synced_range_latest", chunk.latestTs)
                            values.put("synced_range_prev_done", chunk.prevSyncDone)
                        }
                    }
                    values.put("serialized_data", channel.serialize())
                    values.put("channel_type", channel.channelType.value)
                }
                // entityClass is BaseMessage::class, so this branch fills every message column.
                UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                    with(values) {
                        put("channel_url", content.channelUrl)
                        put("channel_type", content.channelType.value)
                        put("message_id", content.messageId)
                        put("request_id", content.requestId)
                        put("created_at", content.createdAt)
                        put("updated_at", content.updatedAt)
                        put("sending_status", content.sendingStatus.value)
                        put("notification_message_status", content.notificationMessageStatus.value)
                        put("custom_type", content.customType)
                        // A message without a sender is stored with an empty sender_user_id, not
                        // NULL, so it passes the IS NOT NULL test but does not match a real user
                        // ID.
                        put("sender_user_id", content.sender?.userId ?: "")
                        // The stored value matches what applyTo compares against for
                        // MessageTypeFilter: user messages, any BaseFileMessage, and admin
                        // messages each get their filter value, and everything else gets an empty
                        // string.
                        put("message_type", when (content) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is BaseFileMessage -> MessageTypeFilter.FILE.value
                            is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        })
                        put("parent_message_id", content.parentMessageId)
                        put("is_reply_to_channel", content.isReplyToChannel)
                        // poll_id is 0 for non-user messages and for user messages without a poll.
                        if (content is UserMessage) {
                            put("poll_id", content.poll?.id ?: 0L)
                        } else {
                            put("poll_id", 0)
                        }
                        put("serialized_data", content.serialize())
                        // This flag backs the auto_resend_registered = 1 condition in
                        // loadAutoResendRegisteredMessages.
                        put("auto_resend_registered", content.isAutoResendRegistered)
                    }
                }
                else -> {
                    // No-op
                }
            }
        }
    }
}
