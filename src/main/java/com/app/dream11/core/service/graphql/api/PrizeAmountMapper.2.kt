package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state, so any instance can be reused; parsing lives in PrizeAmount.invoke.
 */
class PrizeAmountMapper : OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.PrizeAmount> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.PrizeAmount.invoke(responseReader)
}
