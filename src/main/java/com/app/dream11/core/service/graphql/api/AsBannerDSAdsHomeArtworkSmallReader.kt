package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * A singleton Function1, so it passes as a function value without new allocations.
 */
internal object AsBannerDSAdsHomeArtworkSmallReader : Function1<OnBackPressedDispatcherOwner, OffersQuery.ArtworkSmall> {
  override fun invoke(reader: OnBackPressedDispatcherOwner) = OffersQuery.ArtworkSmall.invoke(reader)
}
