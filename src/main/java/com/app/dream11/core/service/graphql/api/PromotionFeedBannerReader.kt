/*
 * Function form of the PromotionFeedBanner factory, which PromotionFeedBannerFieldReader passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannerReader : Function1<ResponseReader, OffersQuery.PromotionFeedBanner> {
	override fun invoke(reader: ResponseReader): OffersQuery.PromotionFeedBanner =
			OffersQuery.PromotionFeedBanner.invoke(reader)
}
