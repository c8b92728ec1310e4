/*
 * Reads one list element as a nested object, handing that object's reader to
 * AsBannerDSAdsHomeArtworkLargeReader, which yields the ArtworkLarge returned here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerDSAdsHomeArtworkLargeFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.ArtworkLarge> {
  override fun invoke(reader: ResponseReader.ListItemReader) =
      reader.readObject(AsBannerDSAdsHomeArtworkLargeReader)
}
