package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless object; each call builds a Squad1 from the given reader.
 */
object Edge1SquadsFromReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.Squad1> {
    override fun invoke(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Squad1 =
        ShmeUpcomingMatchesQuery.Squad1.invoke(responseReader)
}
