package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Gives the same result as ContestItemCurrentPrizeAmountReader, exposed through map instead of
 * invoke.
 */
class ContestItemCurrentPrizeAmountMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
