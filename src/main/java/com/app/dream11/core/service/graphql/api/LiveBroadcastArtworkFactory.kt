package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object LiveBroadcastArtworkFactory : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Artwork {
  /**
   * Passed to `$values` by LiveBroadcastArtworkReader to build each Artwork.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Artwork
      = ShmeUpcomingMatchesQuery.Artwork.invoke(reader)
}
