package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

internal object MatchNotificationSubscriptionsWriter :
    Function2<List<PromotionalMatchesQuery.NotificationSubscription>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscription>?, listItemWriter: 
      `R$dimen`.valueOf) {
    // A null list returns before any write, and subscriptions are written in their list order.
    if (list == null) return
    // each subscription is written as an object item through its own marshaller
    for (item in list) {
      listItemWriter.`$values`(item.marshaller())
    }
  }
}
