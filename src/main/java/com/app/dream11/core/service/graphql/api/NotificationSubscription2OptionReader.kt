/*
 * Reads one NotificationSubscriptionOption2 object from a response reader.
 * NotificationSubscription2OptionsReader passes this reader to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription2OptionReader :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
  override fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(reader)
}
