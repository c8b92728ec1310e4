package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestCurrentPrizeAmountReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  /**
   * The same CurrentPrizeAmount parsing is also reached through CurrentPrizeAmountMapper.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(reader)
}
