/*
 * Reads one element of the edges list as a nested object, which MatchesEdgeReader then turns into
 * an Edge for that element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object MatchesEdgesReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Edge> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Edge = reader.readObject(MatchesEdgeReader)
}
