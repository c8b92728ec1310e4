package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Mapper form of GetContestListGroupReader; both call GetContestListGroup.invoke with the reader.
 */
class GetContestListGroupMapper : ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.GetContestListGroup =
      ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
