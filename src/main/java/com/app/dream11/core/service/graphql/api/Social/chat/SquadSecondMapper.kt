package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of SquadSecondReader; both delegate to SquadSecond.invoke with the reader.
 */
class SquadSecondMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.SquadSecond> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}
