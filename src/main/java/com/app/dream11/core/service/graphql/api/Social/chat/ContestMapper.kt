package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Maps one response object to a Contest by delegating to Contest.invoke with the same reader.
 */
class ContestMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.Contest> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(responseReader)
}
