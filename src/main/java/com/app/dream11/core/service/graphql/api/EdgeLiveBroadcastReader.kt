package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1 as ReaderFunction
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Always returns a non-null LiveBroadcast built from the given reader.
 */
object EdgeLiveBroadcastReader : ReaderFunction<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast {
        return ShmeUpcomingMatchesQuery.LiveBroadcast(reader)
    }
}
