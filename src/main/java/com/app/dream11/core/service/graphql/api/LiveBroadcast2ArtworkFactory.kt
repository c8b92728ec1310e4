package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object LiveBroadcast2ArtworkFactory : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Artwork2 {
  /**
   * Passed to `$values` by LiveBroadcast2ArtworkReader to build each Artwork2.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Artwork2
      = ShmeUpcomingMatchesQuery.Artwork2.invoke(reader)
}
