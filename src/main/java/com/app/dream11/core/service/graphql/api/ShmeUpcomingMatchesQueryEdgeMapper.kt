package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a whole response reader to an Edge through its constructor.
 */
class ShmeUpcomingMatchesQueryEdgeMapper : ResponseMapper<ShmeUpcomingMatchesQuery.Edge> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge {
        return ShmeUpcomingMatchesQuery.Edge(responseReader)
    }
}
