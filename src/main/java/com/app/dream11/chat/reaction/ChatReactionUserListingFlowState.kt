package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * One page of the reactions sheet (ChatReactionListingFragment, made by internal/ChatFragmentFactory):
 * the reactions whose users it lists (one reaction per tab; every reaction on a DM's single page),
 * the message, its channel and sender.
 */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    private val isDMChannel: Boolean
) : FlowState(FlowStates.CHAT_REACTION_USER_LISTING) {
    fun isDM(): Boolean = isDMChannel
}
