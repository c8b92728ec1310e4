package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

public object MatchHighlightMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.MatchHighlight> {
  /**
   * Maps the top-level MatchHighlight; MatchHighlight1 and MatchHighlight2 have their own mappers.
   */
  public override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.MatchHighlight = ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
