/*
 * Failure callback for the opponent-information query. Outside refreshes it still tracks the
 * chat-opened event, without a status. It then posts the mapped error, updates the ellipse and
 * disables the bottom area.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class OneToOneChatWindowPresenterFetchRelationShipStatusLambda6(
    private val isRefresh: Boolean,
    private val presenter: OneToOneChatWindowPresenter,
    private val chatChannel: IOneToOneChatChannel
) : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) {
    if (!isRefresh) {
      presenter.chatEventHelper.trackChatOpenedEvent(presenter.sourceNameFromFlowState,
          hasProfilePic = presenter.hasProfilePic(chatChannel.channelProfileUrl),
          contestId = presenter.getContestIdFlowState())
    }
    presenter.postError(presenter.leagueListingFeature.mapError(it))
    presenter.updateEllipseVisiblity()
    presenter.disableBottom()
  }
}
