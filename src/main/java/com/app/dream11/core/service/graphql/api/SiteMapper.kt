package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Delegates to Site.invoke, so any field-reading rules live there, not here.
 */
public class SiteMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<MyMatchesCarouselQuery.Site> {
  public override fun map(reader: OnBackPressedDispatcherOwner): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(reader)
}
