/*
 * Callback that folds each received reaction event into the single message it was built with.
 */
package com.app.dream11.chat.presenters

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class ApplyReactionEvent(private val message: BaseMessage) : (ReactionEvent) -> Unit {
    override operator fun invoke(event: ReactionEvent) {
        message.applyReactionEvent(event)
    }
}
