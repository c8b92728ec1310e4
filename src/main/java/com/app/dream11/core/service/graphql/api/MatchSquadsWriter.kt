package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object MatchSquadsWriter : Function2<List<PromotionalMatchesQuery.Squad>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Squad>?, listItemWriter: `R$dimen`.valueOf) {
    // A null list returns before any write, and squads are written in list order.
    if (list == null) return
    // each squad is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.`$values`(item.marshaller())
    }
  }
}
