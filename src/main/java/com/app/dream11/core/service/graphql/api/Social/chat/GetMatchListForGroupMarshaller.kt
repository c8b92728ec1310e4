/*
 * Writes a match list into a ResponseWriter list by passing each element's own marshaller to
 * writeObject in order. A null list or an empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetMatchListForGroupMarshaller : Function2<List<MatchListForGroupQuery.MatchList>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(`value`: List<MatchListForGroupQuery.MatchList>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { it->
            listItemWriter.writeObject(it.marshaller())
  }
    }
}
