package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object ShmeUpcomingMatchesQueryNotificationSubscriptionOptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  /**
   * Reads one option; all parsing is delegated to NotificationSubscriptionOption.invoke.
   */
  public override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
