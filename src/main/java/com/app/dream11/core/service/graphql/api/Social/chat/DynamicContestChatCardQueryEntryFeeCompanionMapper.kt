/*
 * Exposes entry fee parsing through the mapper interface; the mapper holds no state and forwards
 * the reader unchanged to the entry fee parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.EntryFee.Companion.Mapper
class DynamicContestChatCardQueryEntryFeeCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.EntryFee> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.EntryFee.Companion.Mapper
