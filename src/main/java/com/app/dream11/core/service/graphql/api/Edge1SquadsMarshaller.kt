/*
 * Writes each Squad1 of a list as one list item through that element's marshaller, in order; a
 * null list leaves the writer untouched.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object Edge1SquadsMarshaller : Function2<List<ShmeUpcomingMatchesQuery.Squad1>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list_: List<ShmeUpcomingMatchesQuery.Squad1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list_?.let { it.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }
}
