package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * FilterOptionsReader hands this object to `$values`; it builds one FilterOption per call.
 */
object FilterOptionFromReader : Function1<OnBackPressedDispatcherOwner, ShmeUpcomingMatchesQuery.FilterOption> {
    override fun invoke(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.FilterOption =
        ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
