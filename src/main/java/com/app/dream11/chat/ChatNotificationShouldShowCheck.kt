package com.app.dream11.chat

import common.ChatNotificationPolicy
import kotlin.jvm.internal.Ref

/**
 * Function type to run the shouldShow check for the given groupId
 */
internal class ChatNotificationShouldShowCheck(
    private val shouldShow: Ref.BooleanRef,
    private val groupId: String
) : Function0<Unit> {
    override fun invoke() {
        // Writes into the shared Ref so the caller can read the result after this runs.
        shouldShow.element = ChatNotificationPolicy.shouldNotify(groupId)
    }
}
