package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Shares its invoke with NotificationSubscription1OptionReader, so a change there alters both
 * paths.
 */
class NotificationSubscriptionOption1Mapper :
    OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(responseReader)
}
