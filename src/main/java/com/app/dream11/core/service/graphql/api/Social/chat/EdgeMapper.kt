package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps one response object to an Edge through Edge.invoke.
 */
class EdgeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.Edge> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Edge =
      ContestListForGroupQuery.Edge.invoke(responseReader)
}
