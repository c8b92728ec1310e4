/*
 * Reads one list element as a NotificationSubscriptionOption1 by passing
 * NotificationSubscription1OptionReader to readObject. The result type is nullable, so an element
 * can come back as null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription1OptionsReader :
    (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1? {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1? =
      reader.readObject(NotificationSubscription1OptionReader)
}
