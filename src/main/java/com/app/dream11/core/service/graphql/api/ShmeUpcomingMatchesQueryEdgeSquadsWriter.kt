package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

object ShmeUpcomingMatchesQueryEdgeSquadsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing. Otherwise squads are written in list order through their
        // marshallers.
        if (items == null) return
        for (item in items) {
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
