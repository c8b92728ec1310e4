package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object MarqueePlayerReader : (OnBackPressedDispatcherOwner.Instrument) -> ShmeUpcomingMatchesQuery.Player {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): ShmeUpcomingMatchesQuery.Player
      = reader.`$values`(MarqueePlayerFactory) as ShmeUpcomingMatchesQuery.Player
}
