package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each named flag of a squad through the list item writer. */
internal object MatchDataSquadMarshallerFlagsWithName : Function2<List<MatchData.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<MatchData.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, like an empty one; flags keep their order.
    if (item != null) for (listItem in item) {
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
