package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a whole response reader to an Edge through its constructor.
 */
class EdgeMapper : ResponseMapper<ShmeUpcomingMatchesQuery.Edge> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge {
        return ShmeUpcomingMatchesQuery.Edge(responseReader)
    }
}
