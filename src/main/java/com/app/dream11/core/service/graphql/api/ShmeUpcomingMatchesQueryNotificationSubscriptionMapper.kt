/*
 * Maps a ResponseReader to ShmeUpcomingMatchesQuery.NotificationSubscription by delegating to
 * NotificationSubscription.invoke. As a ResponseFieldMapper singleton, it can be passed to code
 * that expects a field mapper for this type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ShmeUpcomingMatchesQueryNotificationSubscriptionMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
