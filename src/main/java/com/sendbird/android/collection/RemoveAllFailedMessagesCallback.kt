/*
 * Passes the stored SendbirdException to each completion handler it is invoked with, as that
 * handler's result.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

private class RemoveAllFailedMessagesCallback(private val se: SendbirdException) :
    Function1<CompletionHandler, Unit> {
    override fun invoke(it: CompletionHandler) = it.onResult(se)
}
