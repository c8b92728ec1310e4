package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

public object MatchesEdgesWriter : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?,
    ResponseWriter.valueOf, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?,
      listItemWriter: ResponseWriter.valueOf): Unit {
    // Edges may be null, so a null edge passes null instead of a marshaller.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem?.marshaller())
    }
  }
}
