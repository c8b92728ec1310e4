package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one carousel background object from a list entry.
internal object MyMatchesCarouselBGObjectReader : Function1<ResponseReader.ListItemReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  /**
   * Entries go through MyMatchesCarouselBGReader, so each list entry is parsed by
   * MyMatchesCarouselBG.invoke.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      reader.readObject(MyMatchesCarouselBGReader)
}
