package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Public mapper for MatchHighlight; MatchHighlightReader does the same job as a Function1.
 */
public class MatchHighlightMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.MatchHighlight> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
}
