package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * This is a thin adapter whose behaviour changes only when ContestSummary2's companion invoke
 * changes.
 */
class ContestSummary2Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.ContestSummary2> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.ContestSummary2 =
      ShmeUpcomingMatchesQuery.ContestSummary2.invoke(responseReader)
}
