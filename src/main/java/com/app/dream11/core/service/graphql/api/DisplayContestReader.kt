package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestReader : (OnBackPressedDispatcherOwner.Instrument) -> ShmeUpcomingMatchesQuery.DisplayContest {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): ShmeUpcomingMatchesQuery.DisplayContest
      = reader.`$values`(DisplayContestFactory) as ShmeUpcomingMatchesQuery.DisplayContest
}
