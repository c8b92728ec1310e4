package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Top-level mapper producing Data; it holds no state and only forwards the reader.
 */
public class DataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
