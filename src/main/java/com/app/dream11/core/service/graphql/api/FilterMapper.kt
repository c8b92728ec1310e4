/*
 * Maps a ResponseReader into a Filter for callers that expect a ResponseFieldMapper, leaving all
 * parsing to Filter's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
