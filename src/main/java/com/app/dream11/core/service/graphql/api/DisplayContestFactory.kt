package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestFactory : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.DisplayContest {
  /**
   * Passed to `$values` by DisplayContestReader to build each DisplayContest.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.DisplayContest
      = ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
