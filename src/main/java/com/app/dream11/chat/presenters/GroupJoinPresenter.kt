/*
 * Drives the group join screen. It takes an invite URL from the flow state and fetches the group.
 * If the user is already a member, it opens the group chat; otherwise it shows a preview listing a
 * few members. The fetched channel is kept in groupChannel, which a later join request uses; a
 * successful join is tracked and then opens the chat. Each request toggles the view model's
 * loading flags, and both subscriptions are held in compositeDisposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel
import base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.BackgroundTask
import o.ChatAction
import o.GroupIdValue
import o.GroupPreviewEvent
import o.GroupJoinPreviewLoaded
import o.ChannelUrl
import o.PresenterDataEvent as ViewEvent

class GroupJoinPresenter(val chatFeature: IChatFeature) : BasePresenter<GroupJoinVM>(), GroupJoinVM.GroupJoinHandler {

  /**
   * Set only when a preview is shown, so it stays null for groups the user already joined and
   * after a failed load.
   */
  var groupChannel: IChatChannel? = null
  /**
   * Caps the preview member list and is also compared against memberCount in calculateLimit.
   */
  private val MAX_PARTICIPANT_LIST: Int = 3

  override fun initializeVM(): GroupJoinVM {
    val pageVM = GroupJoinVM(this)

    // Either invite flow state supplies chatUrl; with any other flow state, no group is fetched.
    if (flowState is GroupInvitePopupFlowState) {
      loadGroupChannel((flowState as GroupInvitePopupFlowState).chatUrl, pageVM)
    }

    if (flowState is GroupInviteFlowState) {
      loadGroupChannel((flowState as GroupInviteFlowState).chatUrl, pageVM)
    }

    return pageVM
  }

  fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
    compositeDisposable.add(
      chatFeature.getGroupById(url)
        // loader shows as soon as the request is subscribed
        .doOnSubscribe {
          pageVM.isLoading.set(true)
          pageVM.hideInitialLoader.set(true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ chatChannel: IChatChannel ->
          pageVM.isLoading.set(false)
          when {
            // Members go straight to the group chat; only non-members trigger the preview tracking
            // event and get groupChannel set.
            chatChannel.hasUserJoinedThisGroup() -> {
              openGroup(chatChannel.channelUrl)
            }
            else -> {
              chatFeature.trackChatEvents(GroupJoinPreviewLoaded(ChannelUrl(chatChannel.channelUrl)))
              groupChannel = chatChannel
              showPreview(chatChannel)
            }
          }
        }, {
          // A failed fetch only clears the loader; unlike joinGroup, no error message is set.
          pageVM.isLoading.set(false)
        })
    )
  }

  fun showPreview(chatChannel: IChatChannel) {
    val maxParticipants = calculateLimit(chatChannel.memberCount, MAX_PARTICIPANT_LIST)
    // Appends to memberList rather than replacing it, then posts that same list to the view.
    pageVM.memberList.addAll(chatChannel.getMembers(maxParticipants))
    pageVM.chatChannel = chatChannel
    postViewEvent(ViewEvent(MEMBER_LIST, pageVM.memberList))
  }

  fun calculateLimit(memberCount: Int, maxParticipants: Int): Int {
    // With the cap of 3, memberCount 4 gives -1, while memberCount 3 or 10 gives 3; the
    // maxParticipants argument only feeds the equality check.
    return if (maxParticipants + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST
  }

  override fun onJoinRequested() {
    // Does nothing until a preview has loaded and stored the channel.
    groupChannel?.let {
      joinGroup(it)
    }
  }

  fun joinGroup(groupChannel: IChatChannel) {
    compositeDisposable
      .add(
        groupChannel.joinChannel()
          // loader shows as soon as the request is subscribed
          .doOnSubscribe {
            pageVM.isLoading.set(true)
          }
          .doOnNext {
            // Tracks the "join" action as soon as the join emits, before the subscriber opens the
            // group.
            sendGroupJoinPreviewEvents(groupChannel.channelUrl, "join")
          }
          .subscribe({ _ ->
            pageVM.isLoading.set(false)
            openGroup(groupChannel.channelUrl)
          }, {
            // Only ErrorModel failures surface a message; any other error just clears the loader.
            when (it) {
              is ErrorModel -> pageVM.errorMessage = it.error.msgText
            }
            pageVM.isLoading.set(false)
          })
      )
  }

  fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
    BackgroundTask {
      val chatAction = ChatAction(action)
      // The channel URL is passed in as the group id for the tracking event.
      val groupIdValue = GroupIdValue(groupId)
      chatFeature.trackChatEvents(GroupPreviewEvent(chatAction, groupIdValue))
    }
  }

  fun openGroup(groupId: String) {
    // Used both for already-joined groups and after a join; the flow state is tagged "deeplink" in
    // either case.
    postViewEvent(ViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
  }

  companion object {
    /**
     * Codes the view uses to tell a member list update from a request to open the chat.
     */
    val MEMBER_LIST: Int = 1
    const val OPEN_GROUP_CHAT: Int = 2
  }
}
