/*
 * Writes each PromotionFeedBanner in a list as a nested object via its own marshaller, in list
 * order; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SitePromotionFeedBannersWriter :
		Function2<List<OffersQuery.PromotionFeedBanner>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(
		list: List<OffersQuery.PromotionFeedBanner>?,
		listItemWriter: ResponseWriter.ListItemWriter
	) {
		list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
	}
}
