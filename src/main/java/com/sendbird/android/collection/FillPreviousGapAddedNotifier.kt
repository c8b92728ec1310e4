/*
 * Reports the given messages as added with the MESSAGE_FILL source. invoke ignores its argument
 * and notifies the collection passed to the constructor.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class FillPreviousGapAddedNotifier(
    private val collection: BaseMessageCollection<*>,
    private val localExcludedMessages: List<BaseMessage>
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) =
        collection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, localExcludedMessages)
}
