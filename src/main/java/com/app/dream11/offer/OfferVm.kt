package com.app.dream11.offer

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import java.util.UUID

/**
 * The promotion banners of one load (written from its users, offer/MyPromotionView, the offers
 * pager shared.OffersAdapter and the offer card binding o.OfferCardBindingImpl): the banners,
 * the screen they show on, and the click handler each card calls.
 */
class OfferVm(
    val response: List<MyPromotionsQuery.PromotionFeedBanner>?,
    private val source: String,
    val handler: PromotionClickHandler?,
) {
    /** One id per load, sent with each card's image-load event. */
    private val loadInstanceId = UUID.randomUUID().toString()

    fun getSource(): String = source

    fun getLoadInstanceId(): String = loadInstanceId

    /** The banner's title; the image tracker names the loaded image by it. */
    fun getContentDescriptionForBannerImage(position: Int): String =
        response?.getOrNull(position)?.title ?: ""

    /** Only the first card's image load is tracked (the banner's first paint). */
    fun enableTracker(position: Int): Boolean = position == 0

    interface PromotionClickHandler {
        fun onPromotionClicked(banner: MyPromotionsQuery.PromotionFeedBanner?, position: Int)
    }
}
