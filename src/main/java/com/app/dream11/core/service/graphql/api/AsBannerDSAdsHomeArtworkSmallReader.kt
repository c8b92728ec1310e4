/*
 * Wraps OffersQuery.ArtworkSmall.invoke as a Function1 object, so parsing can be passed where a
 * ResponseReader function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerDSAdsHomeArtworkSmallReader : Function1<ResponseReader, OffersQuery.ArtworkSmall> {
  override fun invoke(reader: ResponseReader) = OffersQuery.ArtworkSmall.invoke(reader)
}
