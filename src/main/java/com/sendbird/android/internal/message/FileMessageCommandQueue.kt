/*
 * Sends file messages one at a time per channel, in the order they were enqueued. A caller
 * enqueues an Item whose command may still be null. sendFileMessageWithOrder takes the head of
 * that channel's queue only once its command is set, marks the channel busy in
 * isSendingFileMessageMap, and hands the command to the channel manager's request queue. When the
 * reply arrives it becomes a file message, and the current user, the group member and the channel
 * cache are updated. Then the item's handler is called, the busy flag is cleared and the next head
 * is tried. An item may carry a fallback handler that posts the same message through a blocking
 * API request instead.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import com.google.gson.JsonObject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/**
 * Keeps one queue and one busy flag per channel; both maps are keyed by the BaseChannel object
 * itself, so lookups rely on that class's equality.
 */
internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {
    /**
     * Pending items per channel in enqueue order; each queue object is also the lock for its own
     * add, peek and remove steps.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item>> =
        ConcurrentHashMap()

    /**
     * Set to true just before a channel's head is examined and cleared when its result comes back
     * or the head is not ready, so a second call meanwhile returns early instead of sending a
     * second item.
     */
    internal val isSendingFileMessageMap: ConcurrentMap<BaseChannel, Boolean> = ConcurrentHashMap()

    internal fun enqueue(channel: BaseChannel, item: Item) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // Two threads can both see no queue here; putIfAbsent lets one entry win and the other
        // thread adopts it, so no item is added to a queue that is not in the map.
        var queue = sendingFileMessagesMap[channel]
        if (queue == null) {
            queue = ConcurrentLinkedQueue()
            val existing = sendingFileMessagesMap.putIfAbsent(channel, queue)
            if (existing != null) {
                queue = existing
            }
        }

        synchronized(queue) {
            queue.add(item)
        }

        // Tries to send right away; if another item is in flight or the head's command is still
        // null, the call returns and this item waits its turn.
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        // Does nothing if the channel never had a queue or the item is already gone; matching uses
        // Item's data-class equality over all four properties.
        val queue = sendingFileMessagesMap[channel]
        queue?.let {
            synchronized(it) {
                it.remove(item)
            }
        }
    }

    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // The instance-wide lock makes the flag check and the flag set one step across threads;
        // the callback below calls back into this method to continue with the next item.
        synchronized(this@FileMessageCommandQueue) {
            if (isSendingFileMessageMap[channel] == true) {
                Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
                return@synchronized
            }
            isSendingFileMessageMap[channel] = true
            val queue = sendingFileMessagesMap[channel]
            if (queue == null) {
                Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
                return@synchronized
            }
            val item = synchronized(queue) {
                val peeked = queue.peek()
                Logger.dev("sendFileMessageWithOrder: peeked: $peeked, ${peeked?.let { "reqId=${it.pendingMessage.requestId}, Ready=${it.command != null}" }}")
                // Example: the queue holds A with a null command, then B with a command. A is
                // peeked, the flag is reset and nothing is sent, so B also waits until A's command
                // is set and this method runs again.
                if (peeked?.command == null) {
                    Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                    isSendingFileMessageMap[channel] = false
                    // Because synchronized is inline, this return leaves the whole method; the
                    // flag was reset first so a later call can retry.
                    return
                }
                // An item is removed only once ready, so a head whose upload is still running
                // keeps later items from overtaking it.
                queue.remove(peeked)
                peeked
            }
            sendFileMessage(channel, item.command ?: return, item) { result, fromApi ->
                Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")
                // The handler runs before the flag is cleared and the next item is tried, so each
                // caller gets its own result before the following send starts.
                item.handler(result, fromApi)
                isSendingFileMessageMap[channel] = false
                sendFileMessageWithOrder(channel)
            }
        }
    }

    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item,
        onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // With useFallbackApi the command gets a handler that rebuilds the message as a REST
        // request for the current user and sends it blocking; otherwise any earlier handler is
        // cleared to null.
        command.fallbackApiHandler = when (item.useFallbackApi) {
            true -> {
                val isOpenChannel = item.pendingMessage.isOpenChannel
                CommandFallbackApiHandler {
                    sendFileMessageApiBlocking(
                        command.toSendFileMessageRequest(
                            isOpenChannel,
                            context.currentUser
                        )
                    )
                }
            }

            else -> null
        }

        channelManager.requestQueue.send(
            requiresResponse = true,
            command
        ) result@{ result ->
            when (result) {
                is Response.Success<*> -> {
                    // A successful reply must be a ReceivedNewMessageCommand; anything else is
                    // reported to onFinished as malformed data with fromApi false.
                    val receivedCommand = result.value as? ReceivedNewMessageCommand
                    if (receivedCommand == null) {
                        val e = SendbirdMalformedDataException(
                            "Failed to parse response in sendMessage(). " +
                                "sendCommand=${command.payload}, received=${result.value}"
                        ).apply {
                            Logger.w(this.message)
                        }
                        Response.Failure(e)
                            .also { Logger.dev("send command result: $it, fromFallbackApi: false") }
                            .run { onFinished(Either.Right(e), false) }
                        return@result
                    }

                    // Any exception while building the message or updating state is caught here
                    // and passed to onFinished instead of escaping the response callback.
                    runCatching {
                        Logger.dev("handleNewMessageSent(command: $receivedCommand, channel: ${channel.summarizedToString()})")

                        val message = MessageFactory.createMessage(
                            channelManager.context,
                            channelManager,
                            receivedCommand
                        )

                        if (message !is BaseFileMessage) {
                            throw SendbirdMalformedDataException(
                                "Failed to create BaseMessage in handleNewMessageResponse() with command [${receivedCommand.payload}]"
                            ).apply {
                                Logger.w(this.message)
                            }
                        }

                        // 보낸 메시지에 맞춰 내 정보를 업데이트합니다.
                        channelManager.context.currentUser.also {
                            // The current user's properties are refreshed from the reply's sender
                            // only when the message belongs to that user.
                            if (BaseMessage.belongsTo(message, it)) {
                                message._sender?.also { sender -> it?.updateProperties(sender) }
                            }
                        }

                        // For group and feed channels the sender's member entry is refreshed, the
                        // channel is upserted in the cache only if this message became its last
                        // message, and the message is always stored; listeners get
                        // onChannelChanged when the block yields true.
                        if (channel is GroupChannel || channel is FeedChannel) {
                            when (
                                channel.eitherGroupOrFeed { groupChannel ->
                                    val sender = message._sender
                                    groupChannel.getMember(sender?.userId)?.also { member ->
                                        sender?.also { member.updateProperties(it) }
                                    }
                                    groupChannel.setLastMessageByCreatedAt(message).also { updated ->
                                        if (updated) {
                                            channelManager.channelCacheManager.upsertChannel(
                                                channel
                                            )
                                        }
                                    }.also {
                                        // DB에 발송한 메세지를 저장해둡니다.
                                        channelManager.channelCacheManager
                                            .upsertMessagesAndNotify(channel, listOf(message))
                                    }
                                }
                            ) {
                                true -> {
                                    channelManager.broadcast {
                                        it.onChannelChanged(channel)
                                    }
                                }

                                else -> Unit
                            }
                        }

                        // This message is the runCatching result that reaches onFinished on
                        // success.
                        message
                    }.onFailure {
                        // only exceptions are reported through the callback
                        if (it !is Exception) throw it
                    }.run {
                        // The flag is read from the received command, so a reply built by
                        // sendFileMessageApiBlocking reports true here.
                        val fromApi = result.value.let { (it as ReceiveSBCommand).fromFallbackApi }
                        when {
                            isSuccess -> {
                                Response.Success(getOrThrow())
                                    .also { Logger.dev("send command result: $it, fromFallbackApi: $fromApi") }
                                    .also { it.value.sendingStatus = SendingStatus.SUCCEEDED }
                                    .run { onFinished(Either.Left(value), fromApi) }
                                return@result
                            }

                            else -> {
                                // An exception that is not already a SendbirdException is wrapped
                                // in one, so onFinished always gets a SendbirdException.
                                Response.Failure(this.exceptionOrNull().let { it as? SendbirdException ?: SendbirdException(it as Exception) })
                                    .also { Logger.dev("send command result: $it, fromFallbackApi: $fromApi") }
                                    .run { onFinished(Either.Right(e), fromApi) }
                                return@result
                            }
                        }
                    }
                }

                is Response.Failure -> {
                    // Transport or server failures skip message handling and go straight to
                    // onFinished with the failure's own fallback flag.
                    val fromApi = result.fromFallbackApi
                    Logger.dev("send command result: $result, fromFallbackApi: $fromApi")
                    onFinished(Either.Right(result.e), fromApi)
                }
            }
        }
    }

    @Throws(SendbirdException::class)
    private fun sendFileMessageApiBlocking(
        request: SendFileMessageRequest
    ): ReceivedFileMessageCommand {
        val response = try {
            // get() blocks the calling thread until the request completes; anything it throws is
            // rethrown wrapped as a SendbirdException.
            context.requestQueue.send(request, request.requestId).get()
        } catch (e: Exception) {
            throw SendbirdException(e)
        }

        return when (response) {
            is Response.Success<*> -> {
                // The JSON reply is turned back into a command marked as coming from the fallback
                // API, so the success path above can parse it like a socket reply.
                ReceivedFileMessageCommand(
                    payload = (response.value as JsonObject).toString(),
                    fromFallbackApi = true
                )
            }

            is Response.Failure -> {
                throw response.e
            }
        }
    }

    /**
     * One pending send: the local message, whether the fallback API may be used, the command (null
     * until the upload is ready, set later through this var) and the callback that receives the
     * result and the fallback flag.
     */
    internal data class Item(
        val pendingMessage: BaseFileMessage,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit,
    ) {
        /**
         * Prints the request id instead of the whole message.
         */
        override fun toString(): String {
            return "Item(requestId=${pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
        }
    }
}
