package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each squad of the match data through the list item writer. */
internal object MatchDataMarshallerSquads : Function2<List<MatchData.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(item: List<MatchData.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, like an empty one; squads keep their order.
    if (item != null) for (listItem in item) {
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
