package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless; map hands the reader straight to FlagWithName.invoke and adds nothing.
 */
class ShmeUpcomingMatchesQueryFlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}
