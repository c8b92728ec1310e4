/*
 * Serializes a nullable list of Flag objects into an Apollo list writer, one item per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagsWriter : Function2<List<GRecentCommonMatch.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GRecentCommonMatch.Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list adds no items; otherwise items follow the list's order.
    if (list != null) {
      for (os in list) {
        listItemWriter.writeObject(os.marshaller())
      }
    }
  }
}
