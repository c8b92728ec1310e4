package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestReader : (OnBackPressedDispatcherOwner.ListItemReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest
      = reader.readObject(DisplayContestFactory) as ShmeUpcomingMatchesQuery.DisplayContest
}
