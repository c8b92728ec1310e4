package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Whatever `$values` returns is passed on unchanged, null included; items are parsed by
 * NotificationSubscriptionOptionReader.
 */
internal object ShmeUpcomingMatchesQueryNotificationSubscriptionOptionsReader :
    (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption? =
      reader.readObject(ShmeUpcomingMatchesQueryNotificationSubscriptionOptionReader)
}
