package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Delegates all reading to Squad.invoke; this class holds no state.
 */
public class SquadMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.Squad> {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}
