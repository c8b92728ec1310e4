package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Used by FlagWithNameObjectReader to parse each named flag list entry.
 */
internal object MyMatchesCarouselQueryFlagWithNameReader : Function1<OnBackPressedDispatcherOwner, MyMatchesCarouselQuery.FlagWithName>
    {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
