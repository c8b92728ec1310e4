/*
 * Writes each NotificationSubscriptionOption1 of a list to an Apollo list item writer as an
 * object, using that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscription1ListWriter :
    (List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and items are written in list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }

  }
}
