/*
 * Serializes each Flag of a nullable list as an object through the list item writer, using the
 * element's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object SquadFlagsWriter : Function2<List<Flag>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, the same as an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
