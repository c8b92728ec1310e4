package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher
import o.OnBackPressedDispatcherOwner

/**
 * Shares its invoke with NotificationSubscription2OptionReader, so a change there alters both
 * paths.
 */
class NotificationSubscriptionOption2Mapper :
    OnBackPressedDispatcher.OnBackPressedCancellable<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(responseReader)
}
