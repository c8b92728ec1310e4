package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

// Reads a nested ProfilePic object through ProfilePicMapper.
object ProfilePicFieldMapper : Function1<OnBackPressedDispatcherOwner.Instrument, ProfileQuery.ProfilePic> {
  /**
   * The unchecked cast throws if the reader yields null or another type.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): ProfileQuery.ProfilePic =
      reader.`$values`(ProfilePicMapper) as ProfileQuery.ProfilePic
}
