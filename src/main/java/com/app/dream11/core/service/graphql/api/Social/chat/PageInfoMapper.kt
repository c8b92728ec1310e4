package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Mapper form of PageInfoReader; both delegate to PageInfo.invoke with the reader.
 */
class PageInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestListForGroupQuery.PageInfo> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
