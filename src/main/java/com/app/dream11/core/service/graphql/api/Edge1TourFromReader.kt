package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless object; each call builds a Tour1 from the given reader.
 */
object Edge1TourFromReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.Tour1> {
    override fun invoke(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Tour1 =
        ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
