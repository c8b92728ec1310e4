/*
 * Pages through feed channels for the current user, one page per call, using a continuation token
 * that the server returns. next runs nextBlocking on a new thread and reports through the handler.
 * A second call while a page is loading, or a call after the last page, is answered at once
 * without a request. The token and hasNext live on the query, so copy and toJson keep the paging
 * position along with the params.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.FeedChannelListQueryParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.user.User
import kotlin.concurrent.thread

public class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams,
) {
    /**
     * Reads take the query's monitor, the same lock next holds while it checks and sets this flag.
     */
    @get:Synchronized
    public var isLoading: Boolean = false
        private set

    /**
     * Empty asks for the first page; each successful nextBlocking replaces it with the server's
     * "next" value.
     */
    internal var token: String = ""

    public var hasNext: Boolean = true
        internal set

    public val limit: Int = params.limit

    public val includeEmpty: Boolean = params.includeEmpty

    @JvmSynthetic
    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("token", token)
            addProperty("has_next", hasNext)
            add("params", params.toJson())
        }
    }

    @JvmSynthetic
    internal fun copy(params: FeedChannelListQueryParams = this.params): FeedChannelListQuery {
        // Token and hasNext are carried over, so the new query resumes at the same page rather
        // than restarting.
        return FeedChannelListQuery(context, channelManager, params.copy()).also {
            it.token = this.token
            it.hasNext = this.hasNext
        }
    }

    public fun next(handler: FeedChannelsCallbackHandler) {
        synchronized(this) {
            if (isLoading) {
                runOnThreadOption(handler) {
                    SendbirdQueryInProgressException().also { Logger.w(it.message) }
                        .let { e -> it.onResult(null, e) }
                }
                return
            }

            if (!hasNext) {
                runOnThreadOption(handler) {
                    it.onResult(emptyList(), null)
                }
                return
            }

            // Set while the lock is still held, so a concurrent next sees the load as in progress
            // before the worker thread starts.
            isLoading = true
            thread {
                val result: List<FeedChannel>
                try {
                    result = nextBlocking()
                } catch (e: SendbirdException) {
                    // Cleared before the callback on both paths, so the handler can call next
                    // again from inside onResult.
                    isLoading = false
                    runOnThreadOption(handler) {
                        it.onResult(null, e)
                    }
                    return@thread
                }
                isLoading = false
                runOnThreadOption(handler) {
                    it.onResult(result, null)
                }
            }
        }
    }

    @Throws(SendbirdException::class)
    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")

        val token: String = this.token
        val limit: Int = this.limit
        val includeEmpty: Boolean = this.includeEmpty
        val currentUser: User? = context.currentUser
        val request = GetFeedChannelListRequest(token, limit, includeEmpty, currentUser)
        // A Failure rethrows its SendbirdException, which next catches and passes to the handler
        // as the error.
        return when (val response = context.requestQueue.send(request).get()) {
            is Response.Failure -> throw response.e
            is Response.Success -> {
                val json = response.value as JsonObject

                // A missing or empty "next" marks the last page: hasNext becomes false and the
                // token becomes empty, so later next calls return an empty list without sending a
                // request.
                json.getStringOrDefault("next", "").let {
                    if (it.isEmpty()) hasNext = false
                    this.token = it
                }

                // The response-level "ts", when present, is added to each channel object before
                // the cache builds channels from them; anything that is not a FeedChannel is
                // filtered out.
                val ts = json.getLongOrNull("ts")
                val channels = json.getAsJsonObjectList("channels", listOf()).onEach { channel ->
                    channel.addIfNonNull("ts", ts)
                }.run {
                    channelManager.channelCacheManager.createChannels(
                        ChannelType.FEED, this, false, true
                    ).filterIsInstance<FeedChannel>()
                }

                channels
            }
        }
    }

    public fun belongsTo(channel: FeedChannel): Boolean {
        // Only a channel without a last message can fail, and only when includeEmpty is false; for
        // example, includeEmpty false with lastMessage null returns false.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }
}
