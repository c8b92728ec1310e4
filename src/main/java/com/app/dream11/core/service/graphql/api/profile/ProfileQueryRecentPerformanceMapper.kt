package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to RecentPerformance.invoke, so parsing rules live there, not here.
 */
object ProfileQueryRecentPerformanceMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.RecentPerformance> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.RecentPerformance {
    return ProfileQuery.RecentPerformance.invoke(reader)
  }
}
