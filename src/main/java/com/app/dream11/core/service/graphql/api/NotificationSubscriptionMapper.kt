package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Public mapper for NotificationSubscription; MatchNotificationSubscriptionMapper is its Function1
 * counterpart with identical output.
 */
public class NotificationSubscriptionMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.NotificationSubscription> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.NotificationSubscription =
      PromotionalMatchesQuery.NotificationSubscription.invoke(responseReader)
}
