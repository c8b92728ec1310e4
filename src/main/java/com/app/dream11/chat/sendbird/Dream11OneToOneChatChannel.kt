/*
 * Wraps a Sendbird group channel as a one-to-one conversation built around the other participant.
 * The opponent is found at construction and found again after each refresh emission. The name,
 * picture and opponent state checks read that cached user, so they fall back to an empty string or
 * false when none was found.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.isOneOnOneChat
import com.app.dream11.chat.isOnOnOneGhostChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import io.reactivex.Observable

class Dream11OneToOneChatChannel(
  groupChatChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChatChannel, dataExtractor), IOneToOneChatChannel {

  /**
   * Null when the channel has fewer than two members; replaced on each refresh emission.
   */
  private var opponentUser: IGroupUser? = null

  init {
    initializeOpponent()
  }

  override fun getOpponent(): IGroupUser? {
    return opponentUser
  }

  override fun amInInvitedState(): Boolean {
    return groupChannel.myMemberState == MemberState.INVITED
  }

  override fun amInJoinedState(): Boolean {
    return groupChannel.myMemberState == MemberState.JOINED
  }

  override fun isOpponentInInvitedState(): Boolean {
    return opponentUser?.isMemberInvited ?: false
  }

  override fun isOpponentInJoinedState(): Boolean {
    return opponentUser?.hasMemberJoined ?: false
  }

  override fun isDM(): Boolean {
    return groupChannel.isOneOnOneChat
  }

  override val channelName: String get() {
    return opponent?.teamName ?: ""
  }

  override val channelProfileUrl: String get() {
    return opponent?.profilePicUrl ?: ""
  }

  override fun isGhostChannel(): Boolean {
    return groupChannel.isOnOnOneGhostChannel
  }

  override val isUserOperator: Boolean get() {
    return false
  }

  private fun initializeOpponent() {
    // Takes the first member unless it is the current user, otherwise the second. For example,
    // members [me, X] give X. Members past index 1 are never checked.
    opponentUser = when {
      groupChannel.members.size >= 2 -> {
        val blockedUser = dataExtractor.getGroupUser(groupChannel.members[0])
        if (blockedUser.isCurrentUser) {
          dataExtractor.getGroupUser(groupChannel.members[1])
        } else
          blockedUser
      }
      else -> {
        null
      }
    }
  }

  override fun refresh(): Observable<Boolean> {
    // Finds the opponent again only once the refresh emits, and passes the emitted value through
    // unchanged.
    return refreshChannel().map {
      reinitializeData()
      it
    }
  }

  private fun reinitializeData() {
    initializeOpponent()
  }
}
