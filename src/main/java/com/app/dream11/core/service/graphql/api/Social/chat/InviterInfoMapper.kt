package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of InviterInfoReader; both delegate to InviterInfo.invoke with the reader.
 */
class InviterInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.InviterInfo> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
