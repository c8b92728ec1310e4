/*
 * Writes a list of possibly null Edges into a ResponseWriter list in order. A null edge passes a
 * null marshaller to writeObject, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListMarshaller : Function2<List<MatchListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter,
    Unit> {
    override fun invoke(`value`: List<MatchListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { it->
            listItemWriter.writeObject(it?.marshaller())
  }
    }
}
