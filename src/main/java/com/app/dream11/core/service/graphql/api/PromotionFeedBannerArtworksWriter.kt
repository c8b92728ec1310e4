/*
 * Writes a list of Artwork1 values in list order, each as a nested object through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionFeedBannerArtworksWriter :
		Function2<List<OffersQuery.Artwork1>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(
		list: List<OffersQuery.Artwork1>?,
		listItemWriter: ResponseWriter.ListItemWriter
	) {
		// A null list writes no items at all.
		list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
	}
}
