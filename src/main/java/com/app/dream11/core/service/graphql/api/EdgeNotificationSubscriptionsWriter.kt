/*
 * Writes notification subscriptions into an Apollo list item writer, one object per item in list
 * order, through each item's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

object EdgeNotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(items: List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items and returns without touching the writer.
        if (items == null) return
        for (item in items) {
            listItemWriter.writeObject(item.marshaller())
        }
    }
}
