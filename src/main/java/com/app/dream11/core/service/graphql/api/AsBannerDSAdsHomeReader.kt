/*
 * Wraps the AsBannerDSAdsHome factory as a function value that builds it from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerDSAdsHomeReader :
		Function1<ResponseReader, OffersQuery.AsBannerDSAdsHome> {
	override fun invoke(reader: ResponseReader): OffersQuery.AsBannerDSAdsHome =
			OffersQuery.AsBannerDSAdsHome.invoke(reader)
}
