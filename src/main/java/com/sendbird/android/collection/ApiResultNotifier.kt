/*
 * Delivers the outcome of an API load to an optional init handler, reading the error and the
 * result from AtomicReferences shared with the loading code.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class ApiResultNotifier(
    private val apiError: AtomicReference<SendbirdException>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) {
        val e = apiError.get()
        // A null error counts as success, so apiLoadResult must already hold a value here, since
        // it is read twice below.
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onApiResult(apiLoadResult.get().messages, null)

            val upsertToSentMessages = apiLoadResult.get().upsertToSentMessages
            // Sent-state updates go out only after the handler has its result, and only when there
            // are some.
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onApiResult(null, e)
        }
    }
}
