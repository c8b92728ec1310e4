package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * The type argument and the invoke target must both name MatchHighlight1, or it won't compile.
 */
public object MatchHighlight1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.MatchHighlight1> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.MatchHighlight1 = ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
