/*
 * Reads a MatchHighlight1 from a ResponseReader by passing the reader straight to its constructor;
 * as a Function1 it can be passed as a lambda.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object Edge1MatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight1> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1 {
        return ShmeUpcomingMatchesQuery.MatchHighlight1(reader)
    }
}
