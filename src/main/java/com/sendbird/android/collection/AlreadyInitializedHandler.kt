/*
 * Reports a repeated initialization to a MessageCollectionInitHandler. Both of its callbacks get
 * no messages and a SendbirdException with code 800100 that names the collection's class.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class AlreadyInitializedHandler(private val collection: BaseMessageCollection<*>) :
    Function1<MessageCollectionInitHandler, Unit> {
    override fun invoke(it: MessageCollectionInitHandler) {
        // The cache result is delivered first, then the API result, each with its own exception
        // instance.
        it.onCacheResult(
            null,
            SendbirdException(
                "${collection.className} is already initialized.",
                800100
            )
        )
        it.onApiResult(
            null,
            SendbirdException(
                "${collection.className} is already initialized.",
                800100
            )
        )
    }
}
