package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Delegates to NotificationSubscriptionOption.invoke, keeping all field parsing in that one place.
 */
class NotificationSubscriptionOptionMapper :
    OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
