package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

// Reads a nested OfficialTick object through OfficialTickMapper.
object OfficialTickFieldMapper : Function1<OnBackPressedDispatcherOwner.ListItemReader, ProfileQuery.OfficialTick>
    {
  /**
   * The unchecked cast throws if the reader yields null or another type.
   */
  override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): ProfileQuery.OfficialTick =
      reader.readObject(ProfileQueryOfficialTickReader) as ProfileQuery.OfficialTick
}
