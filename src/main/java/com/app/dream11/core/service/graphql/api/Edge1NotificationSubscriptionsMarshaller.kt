/*
 * Writes each NotificationSubscription1 of a list as one list item through that element's own
 * marshaller, in list order; a null or empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object Edge1NotificationSubscriptionsMarshaller : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list_: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?, listItemWriter:
        ResponseWriter.ListItemWriter) {
        list_?.let { it.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }
}
