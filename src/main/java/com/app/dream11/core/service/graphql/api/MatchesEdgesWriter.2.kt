package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

public object MatchesEdgesWriter : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?,
    `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?,
      listItemWriter: `R$dimen`.valueOf): Unit {
    // Edges may be null, so a null edge passes null instead of a marshaller.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem?.marshaller())
    }
  }
}
