package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one banner item of a list as a nested object. */
internal object BannerFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Banner?> {
	/**
	 * The nullable result lets a null list entry come through as null.
	 */
	override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Banner? =
			reader.readObject(BannerReader)
}
