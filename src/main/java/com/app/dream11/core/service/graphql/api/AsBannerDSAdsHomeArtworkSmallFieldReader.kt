package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object AsBannerDSAdsHomeArtworkSmallFieldReader : Function1<OnBackPressedDispatcherOwner.Instrument, OffersQuery.ArtworkSmall> {
  /**
   * Returns whatever `$values` yields when given AsBannerDSAdsHomeArtworkSmallReader as argument.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument) =
      reader.`$values`(AsBannerDSAdsHomeArtworkSmallReader)
}
