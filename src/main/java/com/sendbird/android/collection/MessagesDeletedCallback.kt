/*
 * Delivers a messages-deleted event to one collection handler, choosing context and channel type
 * by handler kind: a message context with a GroupChannel, or a notification context with a
 * FeedChannel.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesDeletedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    /**
     * The first message's sending status stands for the whole list in the message context, so a
     * message-collection handler with a GroupChannel needs a non-empty list; mismatched channel
     * types produce no call.
     */
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        if (it is MessageCollectionHandler) {
            (channel as? GroupChannel)?.let { groupChannel ->
                it.onMessagesDeleted(
                    MessageContext(collectionEventSource, messages[0].sendingStatus),
                    groupChannel, messages
                )
            }
        } else if (it is NotificationCollectionHandler) {
            (channel as? FeedChannel)?.let { feedChannel ->
                it.onMessagesDeleted(
                    NotificationContext(collectionEventSource),
                    feedChannel,
                    messages
                )
            }
        }
    }
}
