package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to OfficialTick.invoke; OfficialTickFieldMapper uses this for nested reads.
 */
object ProfileQueryOfficialTickReader : Function1<OnBackPressedDispatcherOwner, ProfileQuery.OfficialTick> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.OfficialTick {
    return ProfileQuery.OfficialTick.invoke(reader)
  }
}
