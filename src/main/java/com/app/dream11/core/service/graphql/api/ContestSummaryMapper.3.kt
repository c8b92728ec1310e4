package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state. Parsing rules live in ContestSummary's companion invoke, not here.
 */
class ContestSummaryMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
