package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

public object ShmeUpcomingMatchesQueryNotificationSubscriptionOptionReader : Function1<OnBackPressedDispatcherOwner,
    ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  /**
   * Reads one option; all parsing is delegated to NotificationSubscriptionOption.invoke.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
