/*
 * Writes a list of Edge1 values into an Apollo list writer, emitting each element through its own
 * marshaller in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CustomMatchesMarshaller : Function2<List<ShmeUpcomingMatchesQuery.Edge1?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge1?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
        // A null list writes no items at all, while a null element passes a null marshaller to
        // writeObject.
        list?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }

      }
}
