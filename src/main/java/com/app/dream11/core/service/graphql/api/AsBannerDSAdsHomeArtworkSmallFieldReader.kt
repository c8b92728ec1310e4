/*
 * Reads one list element as a nested object, handing that object's reader to
 * AsBannerDSAdsHomeArtworkSmallReader, which yields the ArtworkSmall returned here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerDSAdsHomeArtworkSmallFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.ArtworkSmall> {
  override fun invoke(reader: ResponseReader.ListItemReader) =
      reader.readObject(AsBannerDSAdsHomeArtworkSmallReader)
}
