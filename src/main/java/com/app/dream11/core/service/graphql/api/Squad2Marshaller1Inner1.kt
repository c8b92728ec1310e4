/*
 * Writes a list of Flag2 values: a null list writes nothing, otherwise each element's own
 * marshaller is handed to listItemWriter.writeObject in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Squad2Marshaller1Inner1 : Function2<List<Flag2>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(it: List<Flag2>?, listItemWriter: ResponseWriter.ListItemWriter): Unit
      {
    it?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
