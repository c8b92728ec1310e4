package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the notificationSubscriptionOptions list as an object.
internal object NotificationSubscriptionOptionsReader :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscriptionOption> {
  /**
   * Each element is read as a nested object, with NotificationSubscriptionOptionReader parsing its
   * fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.NotificationSubscriptionOption =
      reader.readObject(NotificationSubscriptionOptionReader)
}
