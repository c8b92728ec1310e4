package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a reader to a Flag; all parsing stays in Flag.invoke.
 */
public class FlagMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
