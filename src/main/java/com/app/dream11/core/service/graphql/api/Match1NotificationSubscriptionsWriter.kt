package com.app.dream11.core.service.graphql.api

import o.`R$dimen`

public object Match1NotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?, `R$dimen`.valueOf, Unit> {
  public override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?,
      listItemWriter: `R$dimen`.valueOf): Unit {
    // A null or empty list writes no items, and elements must be non-null here.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
