package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Stateless; map builds a Flag from the reader on each call.
 */
class ShmeUpcomingMatchesQueryFlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
