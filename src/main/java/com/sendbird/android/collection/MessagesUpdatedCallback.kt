/*
 * Delivers a messages-updated event to one collection handler, casting the channel to the type
 * that handler kind expects and building a message or notification context around the event
 * source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class MessagesUpdatedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    /**
     * Only the message-collection path reads messages[0] for its sending status, so that path
     * needs a non-empty list; the notification path uses the source alone, and a failed cast skips
     * the call entirely.
     */
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        if (it is MessageCollectionHandler) {
            (channel as? GroupChannel)?.let { groupChannel ->
                it.onMessagesUpdated(
                    MessageContext(collectionEventSource, messages[0].sendingStatus),
                    groupChannel,
                    messages
                )
            }
        } else if (it is NotificationCollectionHandler) {
            (channel as? FeedChannel)?.let { feedChannel ->
                it.onMessagesUpdated(
                    NotificationContext(collectionEventSource),
                    feedChannel,
                    messages
                )
            }
        }
    }
}
