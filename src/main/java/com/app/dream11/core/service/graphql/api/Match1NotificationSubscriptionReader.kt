/*
 * Builds a ShmeUpcomingMatchesQuery.NotificationSubscription2 from a ResponseReader by delegating
 * to NotificationSubscription2.invoke; Match1NotificationSubscriptionsReader uses it for each list
 * element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1NotificationSubscriptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  public override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription2 = ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(reader)
}
