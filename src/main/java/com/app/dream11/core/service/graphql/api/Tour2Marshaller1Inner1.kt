/*
 * Writes a list of nullable Match1 values in order: a null list writes nothing, a null match
 * passes null to writeObject, and other matches pass their marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Match1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Tour2Marshaller1Inner1 : Function2<List<Match1?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(it: List<Match1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit
      {
    it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
