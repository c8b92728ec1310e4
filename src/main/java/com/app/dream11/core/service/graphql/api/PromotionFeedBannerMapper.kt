package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

public class PromotionFeedBannerMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
	/**
	 * Mapper form of the type's own reader; it builds one banner from the current object.
	 */
	override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
			OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
