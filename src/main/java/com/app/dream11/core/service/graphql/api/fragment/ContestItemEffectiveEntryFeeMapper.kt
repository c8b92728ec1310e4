package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Class, not object, but instances keep no state, so any instance maps alike.
 */
class ContestItemEffectiveEntryFeeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
