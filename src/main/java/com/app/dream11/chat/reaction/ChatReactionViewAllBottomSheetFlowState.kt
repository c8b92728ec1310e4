package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the reactions sheet of one message: its reactions, the message, its channel and sender. */
class ChatReactionViewAllBottomSheetFlowState(
    val reactionModelList: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String,
    val senderId: String,
    val isDMChannel: Boolean
) : FlowState(FlowStates.CHAT_REACTION_VIEW_ALL_BOTTOM_SHEET)
