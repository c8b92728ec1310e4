package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object MarqueePlayerFactory : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Player {
  /**
   * Passed to `$values` by MarqueePlayerReader to build each Player.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Player
      = ShmeUpcomingMatchesQuery.Player.invoke(reader)
}
