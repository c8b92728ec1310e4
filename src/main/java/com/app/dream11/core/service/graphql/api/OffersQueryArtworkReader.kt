package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-object form of the type's own reader, used by the artwork list item reader.
 */
internal object OffersQueryArtworkReader : Function1<ResponseReader, OffersQuery.Artwork1> {
	override fun invoke(reader: ResponseReader): OffersQuery.Artwork1 =
			OffersQuery.Artwork1.invoke(reader)
}
