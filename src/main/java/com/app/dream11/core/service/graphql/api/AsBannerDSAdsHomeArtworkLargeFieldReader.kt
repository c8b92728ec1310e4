package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object AsBannerDSAdsHomeArtworkLargeFieldReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, OffersQuery.ArtworkLarge> {
  /**
   * Returns whatever `$values` yields when given AsBannerDSAdsHomeArtworkLargeReader as argument.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader) =
      reader.readObject(AsBannerDSAdsHomeArtworkLargeReader)
}
