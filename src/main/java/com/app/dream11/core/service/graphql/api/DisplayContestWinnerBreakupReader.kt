package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestWinnerBreakupReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Holds no state. WinnerBreakup's companion invoke decides how its fields are read.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(reader)
}
