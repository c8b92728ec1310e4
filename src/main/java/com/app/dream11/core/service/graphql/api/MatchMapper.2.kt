package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps a reader to a Match through Match.invoke, holding no state of its own.
 */
public class MatchMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.Match> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(responseReader)
}
