package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Mapper form of InviterInfoReader; both delegate to InviterInfo.invoke with the reader.
 */
class InviterInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
