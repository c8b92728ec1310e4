package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one named flag object from a list entry.
internal object FlagWithNameObjectReader : Function1<ResponseReader.ListItemReader,
    MyMatchesCarouselQuery.FlagWithName> {
  /**
   * Each entry goes through FlagWithNameReader and thus FlagWithName.invoke; no parsing happens
   * here.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName =
      reader.readObject(MyMatchesCarouselQueryFlagWithNameReader)
}
