/*
 * Rejects initialization of a disposed collection. The cache callback and then the API callback
 * each get no messages and a SendbirdException with code 800600.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class DisposedCollectionInit : Function1<MessageCollectionInitHandler, Unit> {
    override fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
        it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
    }
}
