package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListMarshaller : Function2<List<MatchListForGroupQuery.Edge?>?, ResponseWriter.valueOf,
    Unit> {
    override fun invoke(`value`: List<MatchListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.valueOf) {
        // A null edge still writes a null entry, so positions match the source list; a null list
        // writes nothing.
        value?.forEach { it->
            listItemWriter.`$values`(it?.marshaller())
  }
    }
}
