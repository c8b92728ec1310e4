/*
 * Function form of the Banner factory, which BannerFieldReader hands to readObject for each list
 * item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerReader : Function1<ResponseReader, OffersQuery.Banner> {
	override fun invoke(reader: ResponseReader): OffersQuery.Banner =
			OffersQuery.Banner.invoke(reader)
}
