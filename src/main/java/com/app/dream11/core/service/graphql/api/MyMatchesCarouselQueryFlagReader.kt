package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Also used by FlagObjectReader for each flag entry in a list.
 */
internal object MyMatchesCarouselQueryFlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
  public override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(reader)
}
