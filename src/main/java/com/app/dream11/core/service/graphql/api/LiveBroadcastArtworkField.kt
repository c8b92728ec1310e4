package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Per-item callback for the artwork list, deferring the object build to
 * LiveBroadcastArtworkMapper.
 */
internal object LiveBroadcastArtworkField :
    Function1<OnBackPressedDispatcherOwner.ListItemReader, PromotionalMatchesQuery.Artwork> {
  // reads one list item as a nested artwork object
  public override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject(LiveBroadcastArtworkMapper)
}
