package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcherOwner

/**
 * Also used by FlagObjectReader for each flag entry in a list.
 */
internal object FlagReader : Function1<OnBackPressedDispatcherOwner, MyMatchesCarouselQuery.Flag> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(reader)
}
