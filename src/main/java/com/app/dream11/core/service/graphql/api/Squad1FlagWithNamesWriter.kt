/*
 * Serializes a nullable list of FlagWithName1 into a list item writer, writing each element in
 * list order as an object through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object Squad1FlagWithNamesWriter : Function2<List<FlagWithName1>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<FlagWithName1>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list is skipped.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
