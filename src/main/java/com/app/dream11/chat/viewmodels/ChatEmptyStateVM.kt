package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import app.LottiePagerAnimator
import common.PagerAnimationVM

/**
 * The chat list's empty state (written from its callers, ChatListVM and common/ChatEmptyStateBinding):
 * two buttons (create a group, start a DM) for [handler] and the pager animation above them.
 * Observable, as its binding watches it.
 */
class ChatEmptyStateVM(
    val handler: IChatEmptyStateHandler?,
    pageListener: PagerAnimationVM.PageListener,
) : BaseObservable() {
    interface IChatEmptyStateHandler {
        fun onCreateGroupClicked()

        fun onStartDMClicked()
    }

    val pagerAnimationVM = PagerAnimationVM(
        0,
        pageListener,
        "chat_empty_state.json",
        // The frames are those the RN carousel's manager gives; the app names no others.
        animation = LottiePagerAnimator.PagerAnimationData(moveFrames = 17f, animFrames = 28f, pageCount = 3),
    )
}
