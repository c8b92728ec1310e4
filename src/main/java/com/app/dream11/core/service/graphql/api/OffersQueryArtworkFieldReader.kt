package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one artwork item of a list as a nested object. */
internal object OffersQueryArtworkFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork1> {
	/**
	 * Declared non-null, unlike the banner item readers, which allow null entries.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork1 =
			reader.readObject(OffersQueryArtworkReader)
}
