/*
 * Success callback for the opponent-information query in the one-to-one chat window. It tracks the
 * chat-opened event on first load, fills the toolbar subtitle and head-to-head data, and hides the
 * input bar and bottom CTA. It then stores the relation status and user GUID on the presenter
 * before passing the status to handleUI.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

internal class OneToOneChatWindowPresenterFetchRelationShipStatusLambda5(
    private val isRefresh: Boolean,
    private val presenter: OneToOneChatWindowPresenter,
    private val chatChannel: IOneToOneChatChannel,
    private val oneToOneChatVM: OneToOneChatVM
) : Function1<GetOpponentInformationForChatWindowQuery.Data, Unit> {
  override fun invoke(it: GetOpponentInformationForChatWindowQuery.Data) {
    // Refreshes skip tracking, so the opened event is sent once for the first load, with the
    // relation status included.
    if (!isRefresh) {
      presenter.chatEventHelper.trackChatOpenedEvent(presenter.sourceNameFromFlowState,
          hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
          contestId = presenter.getContestIdFlowState(),
          status = presenter.getUserStatus(chatChannel, it.user.relationStatus))
    }
    val subtitle = when {
      // The rank string is used when the score test passes and carries the raw score text;
      // otherwise the generic one-to-one subtitle is shown.
      it.user.skillScoreTotal?.totalScore?.toInt() ?: 0 > 0 -> presenter.resourceProvider.getString(R.string.user_rank, it.user.skillScoreTotal?.totalScore.toString())
      else -> presenter.resourceProvider.getString(R.string.one_to_one_subtitle)
    }
    oneToOneChatVM.chatToolbarVM.subtitle.set(subtitle)
    oneToOneChatVM.shouldShowChatInputbar.set(false)
    presenter.updateH2HData(oneToOneChatVM, it.user.headToHeadScore)
    presenter.pageVM?.shouldShowBottomCTA?.set(false)
    presenter.connectionStatus = it.user.relationStatus
    presenter.userGuid = it.user.userGuid
    // A non-null relation status drives the UI through handleUI; a null status disables the bottom
    // area instead.
    it.user.relationStatus?.let { presenter.handleUI(chatChannel, it) }
        ?: presenter.disableBottom()
  }
}
