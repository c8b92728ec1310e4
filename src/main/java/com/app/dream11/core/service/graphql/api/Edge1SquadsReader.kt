/*
 * Reads one Squad1 list element: the ListItemReader opens the nested object, and
 * Edge1SquadsFromReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1SquadsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Squad1> {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 =
        listItemReader.readObject(Edge1SquadsFromReader)
}
