package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * MatchesEdgesReader passes this object to its Instrument, so the types must match.
 */
public object MatchesEdgeReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.Edge> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Edge = ShmeUpcomingMatchesQuery.Edge.invoke(reader)
}
