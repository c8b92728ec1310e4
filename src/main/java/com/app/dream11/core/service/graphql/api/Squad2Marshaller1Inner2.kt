/*
 * Writes a list of FlagWithName2 values in order, passing each element's marshaller to
 * writeObject; a null list leaves the writer untouched and emits no items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad2Marshaller1Inner2 : Function2<List<FlagWithName2>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(it: List<FlagWithName2>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    it?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
