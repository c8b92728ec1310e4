/*
 * Writes a list of nullable Tour2 values: a null list writes nothing, a null element passes a null
 * marshaller to writeObject, and other elements pass their own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object SuggestedToursMarshaller1Inner1 : Function2<List<Tour2?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(it: List<Tour2?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit
      {
    it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
