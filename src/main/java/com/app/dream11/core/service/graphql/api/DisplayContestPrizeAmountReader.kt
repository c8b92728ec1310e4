package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

internal object DisplayContestPrizeAmountReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.PrizeAmount> {
  /**
   * PrizeAmount differs from CurrentPrizeAmount, and each type has its own reader.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.PrizeAmount =
      ShmeUpcomingMatchesQuery.PrizeAmount.invoke(reader)
}
