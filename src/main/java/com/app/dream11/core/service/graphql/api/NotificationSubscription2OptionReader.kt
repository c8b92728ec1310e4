package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Calls the same invoke as NotificationSubscriptionOption2Mapper, so both paths parse items
 * identically.
 */
internal object NotificationSubscription2OptionReader :
    (OnBackPressedDispatcherOwner) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
  override fun invoke(reader: OnBackPressedDispatcherOwner):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(reader)
}
