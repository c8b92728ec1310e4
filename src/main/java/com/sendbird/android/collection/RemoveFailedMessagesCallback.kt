/*
 * Calls a remove-failed-messages handler with null as its first argument and the stored exception
 * as its second.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesCallback(private val se: SendbirdException) :
    Function1<RemoveFailedMessagesHandler, Unit> {
    override fun invoke(it: RemoveFailedMessagesHandler) = it.onResult(null, se)
}
