package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless; map builds a Flag from the reader on each call.
 */
class ShmeUpcomingMatchesQueryFlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
