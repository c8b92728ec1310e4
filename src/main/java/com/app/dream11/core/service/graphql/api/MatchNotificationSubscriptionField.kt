package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Per-item callback for subscription lists; the object itself is built by
 * MatchNotificationSubscriptionMapper.
 */
internal object MatchNotificationSubscriptionField :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.NotificationSubscription> {
  // reads one list item as a nested notification subscription object
  public override fun invoke(reader: 
      ResponseReader.ListItemReader): PromotionalMatchesQuery.NotificationSubscription =
      reader.readObject(MatchNotificationSubscriptionMapper)
}
