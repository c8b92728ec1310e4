/*
 * Reads a MatchHighlight from a ResponseReader by passing the reader straight to its constructor;
 * as a Function1 it can be passed as a lambda.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeMatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight {
        return ShmeUpcomingMatchesQuery.MatchHighlight(reader)
    }
}
