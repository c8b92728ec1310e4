package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Per-item callback for the artwork list, deferring the object build to
 * LiveBroadcastArtworkMapper.
 */
internal object LiveBroadcastArtworkField :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Artwork> {
  // reads one list item as a nested artwork object
  public override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject(LiveBroadcastArtworkMapper)
}
