package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Also used by FlagObjectReader for each flag entry in a list.
 */
internal object MyMatchesCarouselQueryFlagReader : Function1<OnBackPressedDispatcherOwner, MyMatchesCarouselQuery.Flag> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(reader)
}
