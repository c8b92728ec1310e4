package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to RecentCommonMatches.invoke, so parsing rules live there, not here.
 */
object ProfileQueryRecentCommonMatchesMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.RecentCommonMatches> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.RecentCommonMatches {
    return ProfileQuery.RecentCommonMatches.invoke(reader)
  }
}
