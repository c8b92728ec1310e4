/*
 * Single stateless instance that completes a completion handler with no exception.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

private object RemoveAllFailedMessagesDoneCallback : Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) = it.onResult(null)
}
