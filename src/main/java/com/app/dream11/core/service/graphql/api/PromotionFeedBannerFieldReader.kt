package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one promotion feed banner item of a list as a nested object. */
internal object PromotionFeedBannerFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.PromotionFeedBanner?> {
	/**
	 * The nullable result lets a null promotion banner entry come through as null.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.PromotionFeedBanner? =
			reader.readObject(PromotionFeedBannerReader)
}
