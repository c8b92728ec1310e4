package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; all field parsing lives in Amount's companion invoke.
 */
class AmountMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.Amount> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
}
