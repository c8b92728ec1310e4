/*
 * Wraps OffersQuery.ArtworkLarge.invoke as a Function1 object, so the parsing step can be passed
 * where a ResponseReader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerDSAdsHomeArtworkLargeReader : Function1<ResponseReader, OffersQuery.ArtworkLarge> {
  override fun invoke(reader: ResponseReader) = OffersQuery.ArtworkLarge.invoke(reader)
}
