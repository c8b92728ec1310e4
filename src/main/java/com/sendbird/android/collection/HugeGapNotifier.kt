/*
 * Tells the constructor's collection that a huge gap was detected. The invoke argument is unused.
 */
package com.sendbird.android.collection

internal class HugeGapNotifier(
    private val collection: BaseMessageCollection<*>,
) : Function1<BaseMessageCollection<*>, Unit> {
    override fun invoke(it: BaseMessageCollection<*>) = collection.notifyHugeGapDetected()
}
