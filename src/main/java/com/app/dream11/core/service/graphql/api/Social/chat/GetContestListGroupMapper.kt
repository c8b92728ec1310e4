/*
 * Lets Apollo map a response into ContestListForGroupQuery.GetContestListGroup through
 * ResponseFieldMapper, delegating to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetContestListGroupMapper : ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
      ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
