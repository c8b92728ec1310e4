package com.app.dream11.chat

import kotlin.jvm.internal.Ref

/**
 * Function type to clear shouldShow flag
 */
internal class ChatNotificationClearShouldShow(private val shouldShow: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        // Resets the shared flag that ChatNotificationShouldShowCheck sets.
        shouldShow.element = false
    }
}
