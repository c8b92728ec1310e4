package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to ProfilePic.invoke; ProfilePicFieldMapper uses this for nested reads.
 */
object ProfileQueryProfilePicReader : Function1<OnBackPressedDispatcherOwner, ProfileQuery.ProfilePic> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.ProfilePic {
    return ProfileQuery.ProfilePic.invoke(reader)
  }
}
