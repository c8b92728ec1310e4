package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Class, not object, but instances keep no state, so any instance maps alike.
 */
class ContestItemEffectiveEntryFeeMapper : ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
