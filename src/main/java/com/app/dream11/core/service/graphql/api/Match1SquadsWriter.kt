package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

public object Match1SquadsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?,
      listItemWriter: `R$dimen`.valueOf): Unit {
    // A null list writes nothing, and each squad supplies its own marshaller.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
