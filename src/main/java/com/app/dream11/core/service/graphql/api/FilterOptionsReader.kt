/*
 * Reads one FilterOption list element: readObject opens the nested object, and
 * FilterOptionFromReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object FilterOptionsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.FilterOption> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.FilterOption =
        listItemReader.readObject(FilterOptionFromReader)
}
