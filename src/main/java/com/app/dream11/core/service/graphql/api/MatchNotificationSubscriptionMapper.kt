package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Builds one NotificationSubscription from the nested reader passed in by
 * MatchNotificationSubscriptionField.
 */
internal object MatchNotificationSubscriptionMapper :
    Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.NotificationSubscription> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(reader)
}
