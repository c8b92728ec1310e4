package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object AsBannerDSAdsHomeArtworkLargeFieldReader : Function1<OnBackPressedDispatcherOwner.Instrument, OffersQuery.ArtworkLarge> {
  /**
   * Returns whatever `$values` yields when given AsBannerDSAdsHomeArtworkLargeReader as argument.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument) =
      reader.`$values`(AsBannerDSAdsHomeArtworkLargeReader)
}
