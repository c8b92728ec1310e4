/*
 * Exposes contest parsing through the mapper interface, so code that expects a ResponseFieldMapper
 * can build a contest from a reader; it holds no state, so one instance can be reused.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.Mapper
class DynamicContestChatCardQueryContestCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Contest> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.Mapper
