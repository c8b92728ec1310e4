/*
 * Parses a notification subscription through Apollo's ResponseFieldMapper interface rather than a
 * Kotlin function type; like MatchNotificationSubscriptionMapper, it delegates to
 * NotificationSubscription.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NotificationSubscriptionMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.NotificationSubscription> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
