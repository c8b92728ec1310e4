/*
 * Builds a PromotionFeedBanner from a response reader by delegating to its factory, exposed
 * through ResponseFieldMapper instead of a function type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionFeedBannerMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
	override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
			OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
