package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * This builds the same value as FilterOptionFromReader but is reached through map.
 */
class FilterOptionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.FilterOption> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
