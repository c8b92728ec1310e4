package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of SquadFirstReader; both delegate to SquadFirst.invoke with the reader.
 */
class SquadFirstMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.SquadFirst> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}
