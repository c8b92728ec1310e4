package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * ContestSummary1 is a separate type from ContestSummary, so each needs its own mapper.
 */
class ContestSummary1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.ContestSummary1> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.ContestSummary1 =
      ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
