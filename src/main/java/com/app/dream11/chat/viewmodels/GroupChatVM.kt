/*
 * Holds the state of a group chat screen. Setting the channel copies its name, cover, participant
 * count and draft into the shared chat window and input bar view models. Three flags (frozen,
 * muted, member) feed RxJava combineLatest streams. These decide whether the user may send and
 * which banner shows. The mute end date becomes a clickable message, and screen actions go out
 * through Handler.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import o.KnowMoreSpan
import o.DeprecatedSinceApi
import o.SpannableStyler
import com.app.dream11.chat.presenters.TaggedViewEventHandler
import o.TextFormatter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import com.app.dream11Pro.R

class GroupChatVM(
        val handler: Handler, val chatWindowVM: BaseChatWindowVM,
        val isMinimizeButtonVisible: Boolean,
        val chatInpurBarVM: ChatWindowInputBarVM,
        val groupLeaderboardVM: GroupLeaderboardVM,
        val shouldShowMenu: Boolean,
        val resourceProvider: DeprecatedSinceApi
) :
    IChattableVM {

    /**
     * Callbacks for screen actions; the mute message's link calls onKnowMoreClick.
     */
    interface Handler {
        fun onBackClicked()

        fun onMinimizeClick()

        fun onMenuItemClicked()

        fun onGLMenuItemClicked()

        fun onGroupDetailsRequested()

        fun onKnowMoreClick()
    }

    /**
     * A null channel resets the window to an empty name, null cover, zero participants and an
     * empty draft.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            field = value
            chatWindowVM.chatChannel = value
            chatWindowVM.groupName.set(groupChatChannel?.channelName ?: "")
            chatWindowVM.coverUrl.set(groupChatChannel?.channelProfileUrl)
            chatWindowVM.numberOfParticipants = groupChatChannel?.participantCount ?: 0
            chatInpurBarVM.typedText = groupChatChannel?.draftedMessage ?: ""
        }

    val shouldShowGlMenuIcon = RxObservableField(false)
    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()

    val isGroupFrozen = RxObservableField(false)
    val isUserMuted = RxObservableField(false)
    val isUserMemberOfGroup = RxObservableField(true)

    /**
     * Emits only after each of the three fields has a value. Example: member, frozen, not an
     * operator gives false; member, frozen, operator, not muted gives true.
     */
    val canUserSendMessage = RxObservableField(
        Observable.combineLatest(
            isGroupFrozen.asObservable(),
            isUserMuted.asObservable(),
            isUserMemberOfGroup.asObservable(), Function3 { groupFrozen: Boolean, userMuted: Boolean, isUserMember: Boolean ->
            when {
                !isUserMember -> false
                // A frozen group only accepts messages from operators
                groupFrozen && (groupChatChannel?.isUserOperator?.not() ?: false) -> false
                userMuted -> false
                else -> true
            }
        })
    )
    /**
     * Shows the frozen banner only to members who are not operators; with no channel set the
     * operator test gives false, so the banner stays hidden.
     */
    val showGroupFrozenMessage = RxObservableField(
        Observable.combineLatest(
            isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable(), BiFunction { groupFrozen: Boolean, userMemberOfGroup: Boolean ->
            groupFrozen && userMemberOfGroup && (groupChatChannel?.isUserOperator?.not() ?: false)
        })
    )

    /**
     * Example: a muted member of a frozen group who is not an operator gets false here, so only
     * the frozen banner shows. An operator gets true.
     */
    val showUserMutedMessage = RxObservableField(
        Observable.combineLatest(
            isUserMuted.asObservable(),
            isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable(), Function3 { userMuted: Boolean, groupFrozen: Boolean, userMemberOfGroup: Boolean ->
            when {
                !userMuted || !userMemberOfGroup -> false
                // The frozen message takes precedence for non-operators
                groupFrozen -> !(groupChatChannel?.isUserOperator?.not() ?: false)
                else -> true
            }
        })
    )
    var userMuteEndDate: RxObservableField<String> =
        RxObservableField("")
    /**
     * A non-empty date builds the user_muted_until text with the date, plus a space and the
     * know_more text. An empty date passes through unchanged, giving empty text.
     */
    val muteMessageText: RxObservableField<CharSequence> =
        RxObservableField(userMuteEndDate.asObservable().map { date ->
            if (date.isNotEmpty()) {
                val knowMore = resourceProvider.getString(R.string.know_more)
                val message =
                    StringBuilder(resourceProvider.getString(R.string.user_muted_until, date))
                        .append(" ").append(knowMore)
                // The span marks the trailing know_more words in the message, styled semibold with
                // the link colour, and its click calls the handler.
                val knowMoreSpan =
                    KnowMoreSpan(
                        message,
                        knowMore,
                        { handler.onKnowMoreClick() },
                        R.string.font_semibold,
                        R.color.know_more_link
                    )
                resourceProvider.replaceSpans(message, TextFormatter.format(knowMoreSpan))
            } else date
        })

    override fun getBaseChatWindowVM(): BaseChatWindowVM = chatWindowVM

    /**
     * Joins the plain prefix to the semibold "Group's Leaderboard" into one Spannable.
     */
    fun getGroupLeaderBoardbandMessage(): Spannable {
        val str1 = SpannableString("Check out your ")
        val str2 = SpannableStyler.style("Group's Leaderboard", R.string.font_semibold)
        return SpannableStyler.join(str1, str2)
    }

    override fun chatInputbarVM(): ChatWindowInputBarVM = chatInpurBarVM

}
