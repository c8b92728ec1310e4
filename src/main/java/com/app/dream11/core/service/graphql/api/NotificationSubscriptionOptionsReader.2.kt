package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Whatever `$values` returns is passed on unchanged, null included; items are parsed by
 * NotificationSubscriptionOptionReader.
 */
internal object NotificationSubscriptionOptionsReader :
    (OnBackPressedDispatcherOwner.Instrument) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? {
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? =
      reader.`$values`(NotificationSubscriptionOptionReader)
}
