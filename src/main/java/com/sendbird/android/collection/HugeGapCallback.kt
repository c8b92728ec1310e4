/*
 * Single stateless instance that tells any collection handler it is given that a huge gap was
 * detected.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object HugeGapCallback : Function1<BaseMessageCollectionHandler<*, *, *>, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        it.onHugeGapDetected()
    }
}
