package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Distinct from ContestItemCurrentPrizeAmountMapper; each only forwards to its own type's invoke.
 */
class ContestItemPrizeAmountMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.PrizeAmount> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(responseReader)
}
