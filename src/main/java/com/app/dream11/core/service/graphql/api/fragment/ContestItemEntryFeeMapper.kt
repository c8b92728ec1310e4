package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Matches ContestItemEntryFeeReader: both end in EntryFee.invoke, so they parse identically.
 */
class ContestItemEntryFeeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.EntryFee> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(responseReader)
}
