/*
 * Reads one NotificationSubscriptionOption1 object from a response reader.
 * NotificationSubscription1OptionsReader passes this reader to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription1OptionReader :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(reader)
}
