package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object AsBannerDSAdsHomeArtworkSmallFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, OffersQuery.ArtworkSmall> {
  /**
   * Returns whatever `$values` yields when given AsBannerDSAdsHomeArtworkSmallReader as argument.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader) =
      reader.readObject(AsBannerDSAdsHomeArtworkSmallReader)
}
