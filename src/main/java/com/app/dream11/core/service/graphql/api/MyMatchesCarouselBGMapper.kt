package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Adapts MyMatchesCarouselBG to the mapper type; all parsing happens in
 * MyMatchesCarouselBG.invoke.
 */
public class MyMatchesCarouselBGMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
}
