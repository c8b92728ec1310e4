package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps a whole response reader to an Edge1 through its constructor.
 */
class Edge1Mapper : ResponseMapper<ShmeUpcomingMatchesQuery.Edge1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 {
        return ShmeUpcomingMatchesQuery.Edge1(responseReader)
    }
}
