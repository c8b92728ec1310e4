package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object LiveBroadcastArtworkReader : (OnBackPressedDispatcherOwner.ListItemReader) -> ShmeUpcomingMatchesQuery.Artwork {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ShmeUpcomingMatchesQuery.Artwork
      = reader.readObject(LiveBroadcastArtworkFactory) as ShmeUpcomingMatchesQuery.Artwork
}
