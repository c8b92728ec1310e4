/*
 * Writes a nullable list of FlagWithName into a list item writer, one object per element in list
 * order, each serialized by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object SquadFlagWithNamesWriter : Function2<List<FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // Nothing is written for a null list.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
