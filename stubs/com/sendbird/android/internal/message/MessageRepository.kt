// Stand-in for the Sendbird Chat SDK's message loading (SDK not served), under the tree's
// BaseMessageCollection: "API" pages come from the stand-in store's sent messages of the channel
// (a connection is required); the "local cache" holds the part of them inside the channel's
// synced chunk, when local caching is on. Change logs list the sent messages updated since the
// token (store messages are never deleted). A huge gap is one more than HUGE_GAP_SIZE messages
// newer than the collection's synced end.
package com.sendbird.android.internal.message

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageChangeLogsResult
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.GapCheckParams
import com.sendbird.android.params.MessageListParams

sealed class LoadSource(val isContinuous: Boolean) {
    object Api : LoadSource(true)
    object Cache : LoadSource(true)
}

class MessagesResult(val messages: List<BaseMessage>, val hasNext: Boolean? = null)

class RepositoryLoadResult(
    val source: LoadSource,
    val messagesResult: MessagesResult,
    val upsertResults: List<MessageUpsertResult> = emptyList(),
    val isCacheHit: Boolean = false,
    val isChunkExtended: Boolean = false
)

class HugeGapResult(
    val prevMessages: List<BaseMessage>,
    val prevHasMore: Boolean,
    val nextMessages: List<BaseMessage>,
    val nextHasMore: Boolean,
    val upsertResults: List<MessageUpsertResult> = emptyList()
)

/** Sent messages of a channel around a timestamp, as the platform API's message list gives them. */
class MessageManager {
    @Throws(SendbirdException::class)
    fun getMessagesBlocking(channel: BaseChannel, tokenOrTimestamp: Either<String, Long>, params: MessageListParams): MessagesResult {
        SendbirdChat.requireConnection()?.let { throw it }
        val ts = (tokenOrTimestamp as? Either.Right)?.value ?: Long.MAX_VALUE
        val all = sentMessages(channel).filter { params.belongsTo(it) }
        val before = all.filter { it.createdAt < ts || (params.isInclusive && it.createdAt == ts) }.takeLast(params.previousResultSize)
        val after = all.filter { it.createdAt > ts }.take(params.nextResultSize)
        return MessagesResult(before + after)
    }

    companion object {
        internal fun sentMessages(channel: BaseChannel): List<BaseMessage> {
            val group = channel as? GroupChannel ?: return emptyList()
            return synchronized(group) { group.messages.filter { it.sendingStatus == SendingStatus.SUCCEEDED } }
                .sortedBy { it.createdAt }
        }
    }
}

class MessageRepository(
    private val context: SendbirdContext,
    private val channel: BaseChannel,
    private val params: MessageListParams,
    private val channelManager: ChannelManager,
    private val messageManager: MessageManager
) {
    private fun api(): List<BaseMessage> {
        SendbirdChat.requireConnection()?.let { throw it }
        return MessageManager.sentMessages(channel).filter { params.belongsTo(it) }
    }

    private fun cache(): List<BaseMessage> {
        if (!context.useLocalCache) return emptyList()
        val chunk = (SendbirdChat.channel(channel.url) ?: return emptyList()).messageChunk ?: return emptyList()
        return MessageManager.sentMessages(channel).filter { params.belongsTo(it) && chunk.contains(it.createdAt) }
    }

    private fun around(all: List<BaseMessage>, ts: Long, withNext: Boolean): List<BaseMessage> =
        all.filter { it.createdAt < ts || (params.isInclusive && it.createdAt == ts) }.takeLast(params.previousResultSize) +
            (if (withNext) all.filter { it.createdAt > ts }.take(params.nextResultSize) else emptyList())

    fun loadPreviousAndNextFromCache(startingPoint: Long, withNext: Boolean): MessagesResult =
        MessagesResult(around(cache(), startingPoint, true))

    fun loadPreviousAndNextWithoutCache(startingPoint: Long, hasNext: Boolean): RepositoryLoadResult =
        RepositoryLoadResult(LoadSource.Api, MessagesResult(around(api(), startingPoint, hasNext)))

    fun loadNextFromCacheUntilEnd(ts: Long): List<BaseMessage> = cache().filter { it.createdAt > ts }

    @JvmOverloads
    fun loadNext(ts: Long, resultSize: Int = params.nextResultSize, hasNext: Boolean = true): RepositoryLoadResult =
        RepositoryLoadResult(LoadSource.Api, MessagesResult(api().filter { it.createdAt > ts }.take(resultSize)))

    @JvmOverloads
    fun loadPrevious(ts: Long, resultSize: Int = params.previousResultSize): RepositoryLoadResult =
        RepositoryLoadResult(LoadSource.Api, MessagesResult(api().filter { it.createdAt < ts }.takeLast(resultSize)))

    /** Whether the gap is huge, else the messages in the two ranges (up to a page each). */
    @Throws(SendbirdException::class)
    fun checkHugeGap(params: GapCheckParams): Pair<Boolean, HugeGapResult?> {
        val all = api()
        val prev = all.filter { it.createdAt >= params.prevStartTs && it.createdAt <= params.prevEndTs }
        val next = all.filter { it.createdAt >= params.nextStartTs && it.createdAt <= params.nextEndTs }
        if (prev.size - params.prevCacheCount > HUGE_GAP_SIZE || next.size - params.nextCacheCount > HUGE_GAP_SIZE) return true to null
        return false to HugeGapResult(prev.takeLast(PAGE), prev.size > PAGE, next.take(PAGE), next.size > PAGE)
    }

    /** Messages updated after the token's time (or the default timestamp); the new token is the latest one's. */
    internal fun requestMessageChangeLogs(tokenDataSource: TokenDataSource, handler: (Either<MessageChangeLogsResult, SendbirdException>) -> Unit) {
        val since = tokenDataSource.getToken()?.toLongOrNull() ?: tokenDataSource.getDefaultTimestamp() ?: 0L
        val updated = try {
            api().filter { it.updatedAt > since }
        } catch (e: SendbirdException) {
            return handler(Either.Right(e))
        }
        val latest = updated.maxOfOrNull { it.updatedAt } ?: since
        handler(Either.Left(MessageChangeLogsResult(updated, emptyList(), false, latest.toString(), latest)))
    }

    fun dispose() {}

    companion object {
        const val HUGE_GAP_SIZE = 300
        private const val PAGE = 100
    }
}
