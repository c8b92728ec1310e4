/*
 * Writes each Squad2 in list order as a nested object through that item's own marshaller. A null
 * list writes nothing, and an empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

public object Match1SquadsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
