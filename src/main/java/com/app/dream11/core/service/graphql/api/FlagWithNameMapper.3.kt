package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a reader to FlagWithName; field parsing stays in FlagWithName.invoke.
 */
public class FlagWithNameMapper :
    `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
