/*
 * Reads one element of a notification-subscription list as a nested object, which
 * Match1NotificationSubscriptionReader then turns into a NotificationSubscription2, once for each
 * item in the list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object Match1NotificationSubscriptionsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription2> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscription2 = reader.readObject(Match1NotificationSubscriptionReader)
}
