package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper for ContestSummary that keeps no state; all field reading happens in
 * ContestSummary.invoke.
 */
public class ContestSummaryMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.ContestSummary> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
