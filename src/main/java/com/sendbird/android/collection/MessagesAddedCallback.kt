/*
 * Delivers a messages-added event to one collection handler, passing a GroupChannel with a message
 * context to message-collection handlers and a FeedChannel with a notification context to
 * notification-collection handlers.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesAddedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    /**
     * The message context takes its sending status from the first message, so the list must hold
     * at least one entry on that path; a channel whose type does not match the handler kind, or
     * any other handler type, results in no call.
     */
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        if (it is MessageCollectionHandler) {
            (channel as? GroupChannel)?.let { groupChannel ->
                it.onMessagesAdded(
                    MessageContext(collectionEventSource, messages[0].sendingStatus),
                    groupChannel,
                    messages
                )
            }
        } else if (it is NotificationCollectionHandler) {
            (channel as? FeedChannel)?.let { feedChannel ->
                it.onMessagesAdded(
                    NotificationContext(collectionEventSource),
                    feedChannel,
                    messages
                )
            }
        }
    }
}
