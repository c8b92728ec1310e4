/*
 * Exposes FilterOption parsing as a ResponseFieldMapper; map only forwards the reader to
 * FilterOption's invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterOptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
