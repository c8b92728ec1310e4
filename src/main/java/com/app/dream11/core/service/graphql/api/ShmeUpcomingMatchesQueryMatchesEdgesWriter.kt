package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

public object ShmeUpcomingMatchesQueryMatchesEdgesWriter : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Edges may be null, so a null edge passes null instead of a marshaller.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
