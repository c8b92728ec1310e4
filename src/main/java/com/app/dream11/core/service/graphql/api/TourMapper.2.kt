package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Stateless adapter: map forwards the reader unchanged to Tour.invoke.
 */
public class TourMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.Tour> {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Tour =
      MyMatchesCarouselQuery.Tour.invoke(reader)
}
