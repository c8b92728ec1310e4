package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcherOwner

internal object DisplayContestReader : (OnBackPressedDispatcherOwner.Instrument) -> ShmeUpcomingMatchesQuery.DisplayContest {
  /**
   * Casts whatever `$values` returns, so a null or other type throws here.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): ShmeUpcomingMatchesQuery.DisplayContest
      = reader.`$values`(DisplayContestFactory) as ShmeUpcomingMatchesQuery.DisplayContest
}
