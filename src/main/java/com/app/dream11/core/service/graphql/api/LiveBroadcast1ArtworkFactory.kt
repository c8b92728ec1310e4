package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object LiveBroadcast1ArtworkFactory : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Artwork1 {
  /**
   * Passed to `$values` by LiveBroadcast1ArtworkReader to build each Artwork1.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Artwork1
      = ShmeUpcomingMatchesQuery.Artwork1.invoke(reader)
}
