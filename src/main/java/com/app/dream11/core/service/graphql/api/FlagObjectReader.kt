package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one flag object from a list entry.
internal object FlagObjectReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {
  /**
   * Each entry is handed to FlagReader, which calls Flag.invoke on it.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag = reader.readObject(MyMatchesCarouselQueryFlagReader)
}
