package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless object, so one shared instance can map every Matches response.
 */
public object MatchesMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.Matches> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Matches = ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
