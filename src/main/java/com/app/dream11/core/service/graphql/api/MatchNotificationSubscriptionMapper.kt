/*
 * Parses one notification subscription; MatchNotificationSubscriptionField passes it to
 * readObject, so it runs once per item of the subscriptions list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchNotificationSubscriptionMapper :
    Function1<ResponseReader, PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
