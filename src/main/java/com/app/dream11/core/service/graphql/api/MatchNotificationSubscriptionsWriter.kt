package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchNotificationSubscriptionsWriter :
    Function2<List<PromotionalMatchesQuery.NotificationSubscription>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscription>?, listItemWriter: 
      ResponseWriter.ListItemWriter) {
    // A null list returns before any write, and subscriptions are written in their list order.
    if (list == null) return
    // each subscription is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
