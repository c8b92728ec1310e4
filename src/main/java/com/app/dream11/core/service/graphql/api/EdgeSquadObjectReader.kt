package com.app.dream11.core.service.graphql.api

import o.ReaderFunction
import o.ResponseReader

/**
 * Declared nullable, yet this body always returns a newly constructed Squad.
 */
object EdgeSquadObjectReader : ReaderFunction<ResponseReader, ShmeUpcomingMatchesQuery.Squad?> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad? {
        return ShmeUpcomingMatchesQuery.Squad(reader)
    }
}
