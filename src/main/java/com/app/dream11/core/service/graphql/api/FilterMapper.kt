package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; each map call builds a Filter from the reader.
 */
class FilterMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
