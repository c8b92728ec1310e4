/*
 * Reads one list element as a NotificationSubscriptionOption2 by passing
 * NotificationSubscription2OptionReader to readObject. The result type is nullable, so an element
 * can come back as null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription2OptionsReader :
    (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2? {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2? =
      reader.readObject(NotificationSubscription2OptionReader)
}
