/*
 * Fetches a channel's pinned messages one page at a time through the request queue. The "next"
 * cursor from each response becomes the token for the following call. A lock on the query guards
 * the loading flag, so a call made while a request is running fails instead of queuing. Results
 * and errors reach the handler through runOnThreadOption.
 */
package com.sendbird.android.message.query

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.PinnedMessagesHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.message.GetPinnedMessageListRequest
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.params.PinnedMessageListQueryParams
import com.sendbird.android.params.common.MessagePayloadParams
import com.google.gson.JsonObject

public class PinnedMessageListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    params: PinnedMessageListQueryParams
) {
    // Params
    public val channelUrl: String = params.channelUrl
    public val channelType: ChannelType = params.channelType
    private val messagePayloadParamsValue: MessagePayloadParams? = params.messagePayloadParams
    public val includePollDetails: Boolean? = params.includePollDetails
    public val limit: Int? = params.limit

    /**
     * Returns the result of copy() on the stored params rather than the stored instance.
     */
    public val messagePayloadParams: MessagePayloadParams?
        get() = messagePayloadParamsValue?.copy()

    /**
     * Starts empty, so the first request asks for the first page. After each success it holds the
     * last "next" value.
     */
    private var token: String = ""

    public var hasNext: Boolean = true
        private set

    public fun isLoading(): Boolean = synchronized(this) { loading }

    private var loading = false

    /**
     * The checks run in this order: open channels are rejected (800111), then a running request
     * (800170), then an exhausted cursor, which gives an empty list and no error.
     */
    public fun next(handler: PinnedMessagesHandler?) {
        synchronized(this) {
            if (channelType == ChannelType.OPEN) {
                runOnThreadOption(handler) {
                    it.onResult(null, SendbirdException("OpenChannel is not supported from PinnedMessageListQuery", 800111))
                }
                return
            }

            if (loading) {
                runOnThreadOption(handler) {
                    it.onResult(null, SendbirdException("Query in progress.", 800170))
                }
                return
            }

            if (!hasNext) {
                runOnThreadOption(handler) { it.onResult(emptyList(), null) }
                return
            }

            // Set while the lock is still held and before sending, so a concurrent call fails with
            // 800170.
            loading = true

            val request = GetPinnedMessageListRequest(channelType, channelUrl, token, limit, messagePayloadParams, includePollDetails)
            context.requestQueue.send(request) { response ->
                when (response) {
                    is Response.Success -> {
                        val obj = response.value
                        token = obj.getStringOrDefault("next", "")
                        // A missing "next" also reads as empty, and paging ends.
                        if (token.isEmpty()) hasNext = false

                        // An entry without "message" passes an empty object to the factory.
                        // Entries for which the factory returns null are dropped, so a page can
                        // hold fewer messages than the server sent.
                        val pinnedMessages = obj.getAsJsonObjectList("pinned_messages", emptyList()).mapNotNull {
                            val jsonObject = it.getJsonObjectOrDefault("message", JsonObject())
                            MessageFactory.`createMessage$sendbird_release`(context, channelManager, jsonObject, channelUrl, channelType)?.let { message -> PinnedMessage(message) }
                        }
                        // Cleared before the handler runs, so the handler can call next for the
                        // following page.
                        loading = false
                        runOnThreadOption(handler) { it.onResult(pinnedMessages, null) }
                    }
                    is Response.Failure -> {
                        // On failure the token and hasNext stay unchanged, so calling next again
                        // requests the same page.
                        loading = false
                        runOnThreadOption(handler) { it.onResult(null, response.e) }
                    }
                }
            }
        }
    }
}
