package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OffersQuerySiteMapper : ResponseFieldMapper<OffersQuery.Site> {
	/**
	 * Mapper form of the type's own reader; it builds one site from the current object.
	 */
	override fun map(responseReader: ResponseReader): OffersQuery.Site =
			OffersQuery.Site.invoke(responseReader)
}
