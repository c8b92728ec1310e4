/*
 * Delivers the outcome of a cache load to an optional init handler, with the error read from a
 * shared AtomicReference where null means success.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class CacheResultNotifier(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection<*>,
    private val handler: MessageCollectionInitHandler?
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) {
        val e = cacheError.get()
        if (e == null) {
            // On success the collection is refreshed with a true flag before the handler receives
            // cachedMessages.copyToList().
            collection.notifyDataSetChanged(true)
            handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
        } else {
            handler?.onCacheResult(null, e)
        }
    }
}
