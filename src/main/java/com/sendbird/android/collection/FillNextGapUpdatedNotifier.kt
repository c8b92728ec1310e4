/*
 * Reports the given messages as updated with the EVENT_MESSAGE_SENT source. The collection
 * notified is the constructor's, not the invoke argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class FillNextGapUpdatedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val upsertedToSentMessages: List<BaseMessage>
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) =
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedToSentMessages)
}
