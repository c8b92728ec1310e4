package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcherOwner

internal object AsBannerDSAdsHomeArtworkLargeFieldReader : Function1<OnBackPressedDispatcherOwner.Instrument, OffersQuery.ArtworkLarge> {
  /**
   * Returns whatever `$values` yields when given AsBannerDSAdsHomeArtworkLargeReader as argument.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument) =
      reader.`$values`(AsBannerDSAdsHomeArtworkLargeReader)
}
