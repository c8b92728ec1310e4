/*
 * Builds one ShmeUpcomingMatchesQuery.Edge from a ResponseReader by delegating to Edge.invoke;
 * MatchesEdgesReader uses it for each edge.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object MatchesEdgeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Edge> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge = ShmeUpcomingMatchesQuery.Edge.invoke(reader)
}
