package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to CountOfFollowing.invoke, so parsing rules live there, not here.
 */
object ProfileQueryCountOfFollowingMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.CountOfFollowing> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.CountOfFollowing {
    return ProfileQuery.CountOfFollowing.invoke(reader)
  }
}
