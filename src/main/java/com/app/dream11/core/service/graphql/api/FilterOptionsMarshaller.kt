/*
 * Writes a list of FilterOption as list items, each through its own marshaller and in list order;
 * a null list produces no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object FilterOptionsMarshaller : Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list_: List<ShmeUpcomingMatchesQuery.FilterOption>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list_?.let { it.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }
}
