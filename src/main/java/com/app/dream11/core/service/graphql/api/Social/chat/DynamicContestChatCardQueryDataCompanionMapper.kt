/*
 * Exposes parsing of the query's top-level data through the mapper interface; it keeps no state
 * and simply hands the reader to the data parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Data.Companion.Mapper
class DynamicContestChatCardQueryDataCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.Data.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.Data.Companion.Mapper
