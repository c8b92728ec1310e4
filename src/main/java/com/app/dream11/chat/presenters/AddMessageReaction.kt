/*
 * Wraps a fixed channel, message and reaction key as a callback run on reaction events.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent

internal class AddMessageReaction(
    private val channel: IChatChannel,
    private val message: BaseMessage, private val newReactionKey: String
) : (ReactionEvent) -> Any {
    /**
     * The event argument is not read; the result of the channel's addMessageReaction call is
     * returned.
     */
    override operator fun invoke(event: ReactionEvent) = channel.addMessageReaction(message, newReactionKey)
}
