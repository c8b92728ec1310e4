package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless function object, so Amount parsing can be passed as a reader.
 */
object WinnerBreakupAmountReader : (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.Amount {
    override fun invoke(reader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Amount {
        return ShmeUpcomingMatchesQuery.Amount.invoke(reader)
    }
}
