package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

public object NotificationSubscriptionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ShmeUpcomingMatchesQuery.NotificationSubscription> {
  /**
   * Maps the outer NotificationSubscription; NotificationSubscription2 is read by a separate
   * Function1 object instead.
   */
  public override fun map(responseReader: OnBackPressedDispatcherOwner): ShmeUpcomingMatchesQuery.NotificationSubscription =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
