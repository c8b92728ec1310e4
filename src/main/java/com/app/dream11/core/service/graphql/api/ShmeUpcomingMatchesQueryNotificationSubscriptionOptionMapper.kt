package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as OnBackPressedDispatcher
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to NotificationSubscriptionOption.invoke, keeping all field parsing in that one place.
 */
class ShmeUpcomingMatchesQueryNotificationSubscriptionOptionMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override fun map(responseReader: OnBackPressedDispatcherOwner) =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
