package com.alralin.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

class CardBinEligibilityQueryDataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<CardBinEligibilityQuery.Data> {
  /**
   * Each call delegates parsing of the whole response to Data.invoke.
   */
  override fun map(responseReader: OnBackPressedDispatcherOwner) = CardBinEligibilityQuery.Data.invoke(responseReader)
}
