/*
 * Writes each Flag1 of a nullable list as one object through the list item writer, keeping list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object Squad1FlagsWriter : Function2<List<Flag1>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Flag1>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, the same as an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
