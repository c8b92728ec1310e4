/*
 * Writes a list of Banner values in list order, each as a nested object via its marshaller; a null
 * list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteBannersWriter :
		Function2<List<OffersQuery.Banner>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(
		list: List<OffersQuery.Banner>?,
		listItemWriter: ResponseWriter.ListItemWriter
	) {
		list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
	}
}
