package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Whatever `$values` returns is passed on unchanged, null included; items are parsed by
 * NotificationSubscriptionOptionReader.
 */
internal object ShmeUpcomingMatchesQueryNotificationSubscriptionOptionsReader :
    (OnBackPressedDispatcherOwner.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? {
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? =
      reader.readObject(ShmeUpcomingMatchesQueryNotificationSubscriptionOptionReader)
}
