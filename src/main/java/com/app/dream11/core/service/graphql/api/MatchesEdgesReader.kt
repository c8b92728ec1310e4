package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

public object MatchesEdgesReader : Function1<OnBackPressedDispatcherOwner.Instrument,
    ShmeUpcomingMatchesQuery.Edge> {
  /**
   * Delegates to the Instrument and supplies MatchesEdgeReader to read the edge.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument):
      ShmeUpcomingMatchesQuery.Edge = reader.`$values`(MatchesEdgeReader)
}
