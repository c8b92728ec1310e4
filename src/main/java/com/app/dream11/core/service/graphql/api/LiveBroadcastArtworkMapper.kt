package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Object reader used by LiveBroadcastArtworkField for each artwork list entry.
 */
internal object LiveBroadcastArtworkMapper : Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(reader)
}
