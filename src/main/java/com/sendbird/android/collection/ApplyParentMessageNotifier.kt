/*
 * Announces one child message to the collection as added with the LOCAL_MESSAGE_PENDING_CREATED
 * source, wrapped in a single-element list.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ApplyParentMessageNotifier(
    private val collection: BaseMessageCollection<*>,
    private val childMessage: BaseMessage
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) =
        collection.notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
}
