package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Holds no state; each map call builds a Filter from the reader.
 */
class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
