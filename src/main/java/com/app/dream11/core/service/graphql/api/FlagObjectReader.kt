package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

// Reads one flag object from a list entry.
internal object FlagObjectReader : Function1<OnBackPressedDispatcherOwner.ListItemReader, MyMatchesCarouselQuery.Flag> {
  /**
   * Each entry is handed to FlagReader, which calls Flag.invoke on it.
   */
  public override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): MyMatchesCarouselQuery.Flag = reader.readObject(MyMatchesCarouselQueryFlagReader)
}
