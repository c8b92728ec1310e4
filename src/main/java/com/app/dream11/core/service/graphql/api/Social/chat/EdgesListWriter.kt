/*
 * Writes a list of Edge objects into an Apollo ListItemWriter, each one through that edge's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgesListWriter : Function2<List<ContestListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null entry passes a null marshaller to writeObject.
    list?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
