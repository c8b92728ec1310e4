/*
 * Exposes effective entry fee parsing through the mapper interface, so callers holding only a
 * ResponseFieldMapper can build that object from a reader and get the parser's result back
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.EffectiveEntryFee.Companion.Mapper
class DynamicContestChatCardQueryEffectiveEntryFeeCompanionMapper :
    ResponseFieldMapper<DynamicContestChatCardQuery.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.EffectiveEntryFee.Companion.Mapper
