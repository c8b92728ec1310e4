/*
 * Reads a LiveBroadcast1 from a ResponseReader by passing the reader straight to its constructor;
 * as a Function1 it can be passed as a lambda.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object Edge1LiveBroadcastReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 {
        return ShmeUpcomingMatchesQuery.LiveBroadcast1(reader)
    }
}
