/*
 * Writes each NotificationSubscription2 in list order as a nested object, using that item's own
 * marshaller. A null list writes nothing, so the item writer receives no calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

public object Match1NotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
