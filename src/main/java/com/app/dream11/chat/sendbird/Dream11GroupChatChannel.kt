/*
 * Wraps a Sendbird group channel to give a display name, a picture, an operator flag and a
 * refresh. For group chats the name and picture come from the channel itself. For one-on-one chats
 * they come from whichever of the first two members is not the current user, looked up through the
 * data extractor.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import io.reactivex.Observable

class Dream11GroupChatChannel(
  groupChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) :
  BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {

  /**
   * Computed on first read and cached after that. A one-on-one channel with fewer than two
   * members, or a channel of neither kind, gives an empty string, and a null picture URL also
   * becomes empty.
   */
  private val profilePicToShow by lazy {
    if (groupChannel.isGroupChat) {
      groupChannel.coverUrl
    } else if (groupChannel.isOneOnOneChat && groupChannel.members.size >= 2) {
      val blockedUser = dataExtractor.getGroupUser(groupChannel.members[0])
      (if (!blockedUser.isCurrentUser)
        blockedUser.profilePicUrl
      else
        dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl) ?: ""
    } else {
      ""
    }
  }

  private val groupName by lazy {
    if (groupChannel.isGroupChat) {
      groupChannel.name
    } else if (groupChannel.isOneOnOneChat && groupChannel.members.size >= 2) {
      val blockedUser = dataExtractor.getGroupUser(groupChannel.members[0])
      if (!blockedUser.isCurrentUser) {
        blockedUser.teamName
      } else
        dataExtractor.getGroupUser(groupChannel.members[1]).teamName
    } else {
      ""
    }
  }

  override val channelName: String get() {
    return groupName
  }

  override val channelProfileUrl: String get() {
    return profilePicToShow
  }

  override val isUserOperator: Boolean get() {
    return groupChannel.myRole == Role.OPERATOR
  }

  override fun refresh(): Observable<Boolean> {
    return refreshChannel()
  }
}
