package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps the query's Data type by forwarding the reader to Data.invoke.
 */
public class MyMatchesCarouselDataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.Data> {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(reader)
}
