/*
 * Reads a LiveBroadcast from a ResponseReader by passing the reader to its constructor, exposed as
 * a one-argument function value.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeLiveBroadcastReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast {
        return ShmeUpcomingMatchesQuery.LiveBroadcast(reader)
    }
}
