package com.app.dream11.offer

/**
 * Hears how a promotion banner's fetch ended (written from its caller, chat/chatlist/ChatListBannerVM):
 * the method MyPromotionView.PromotionListener declares, with its arguments (failed or empty, then
 * empty). MyPromotionView, which calls it, is not built yet (its offers pager, presenter and error
 * layout are missing); once it is, its PromotionListener is this type.
 */
interface PromotionFetchListener {
    fun onPromotionFetchComplete(
        showError: Boolean,
        isPromotionDataEmpty: Boolean = false,
    )
}
