package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSquadsWriter : Function2<List<PromotionalMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list returns before any write, and squads are written in list order.
    if (list == null) return
    // each squad is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
