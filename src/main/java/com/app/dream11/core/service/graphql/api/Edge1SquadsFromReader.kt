/*
 * Builds a Squad1 from a ResponseReader on a squad object by delegating to Squad1's invoke, so
 * readers can pass it as a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1SquadsFromReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad1> {
    override fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
        ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}
