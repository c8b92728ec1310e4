/*
 * Builds a Tour1 from a ResponseReader positioned on a tour object by delegating the parsing to
 * Tour1's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1TourFromReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour1> {
    override fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
        ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
