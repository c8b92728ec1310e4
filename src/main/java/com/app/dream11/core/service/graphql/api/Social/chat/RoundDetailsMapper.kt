package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of RoundDetailsReader; both delegate to RoundDetails.invoke with the reader.
 */
class RoundDetailsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.RoundDetails> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}
