/*
 * Predicate that matches a message whose parentMessageId equals the messageId of the message it
 * was built with.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

private class ParentMessageMatcher(private val parentMessage: BaseMessage) :
    Function1<BaseMessage, Boolean> {
    override fun invoke(it: BaseMessage) = it.parentMessageId == parentMessage.messageId
}
