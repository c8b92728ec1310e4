package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object MarqueePlayerReader : (OnBackPressedDispatcherOwner.ListItemReader) -> ShmeUpcomingMatchesQuery.Player {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ShmeUpcomingMatchesQuery.Player
      = reader.readObject(MarqueePlayerFactory) as ShmeUpcomingMatchesQuery.Player
}
