package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Response mapper for this query; all parsing goes to Data.invoke with the same reader.
 */
class ShmeUpcomingMatchesQueryFieldMapper :
    OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.Data> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.Data {
        return ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
    }
}
