package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of GetContestListGroupReader; both call GetContestListGroup.invoke with the reader.
 */
class GetContestListGroupMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.GetContestListGroup> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.GetContestListGroup =
      ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
