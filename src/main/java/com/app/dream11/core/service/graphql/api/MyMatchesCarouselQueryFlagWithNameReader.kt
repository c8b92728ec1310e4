package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used by FlagWithNameObjectReader to parse each named flag list entry.
 */
internal object MyMatchesCarouselQueryFlagWithNameReader : Function1<ResponseReader, MyMatchesCarouselQuery.FlagWithName>
    {
  public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
