package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** What a message row hands to its chat window: taps, long presses, cards, reactions and media. */
interface IMessageHandler {
    fun onUserProfileRequested(userId: String, userTeamName: String)
    fun onLinkClicked(url: String)
    fun onLinkLongClicked(url: String)
    fun onMessageLongClicked(chatMessageVM: ChatMessageVM, motionEvent: MotionEvent)
    fun onMessageDoubleTapped(chatMessageVM: ChatMessageVM, motionEvent: MotionEvent)
    fun onContestJoinRequested(chatContestCard: ChatContestCard)
    fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onAdminMessageCTAClicked(path: String, templateType: String?)
    fun onTeamShareCardClicked(message: IMessage, cardDescription: String, isSentBySelf: Boolean)
    fun onGetSharedTeamClicked(message: IMessage, source: String)
    fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean)
    fun onReplyMessageClicked(customType: String?, replyMessage: ReplyMessage)
    fun onChatImageClicked(imageUrl: String, message: IMessage)
    fun onMessageReactionClicked(chatMessageVM: ChatMessageVM, reactionVM: ChatReactionItemVM)
    fun openReactionBottomSheet(chatMessageVM: ChatMessageVM)
    fun onGifPlayToggle(gifState: String?, mediaId: String?, messageId: String?)
    fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?)
}
