/*
 * Serves as the query's response mapper: it turns a reader over the response into the query's
 * top-level data by passing it to the data parser.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.responseFieldMapper
class DynamicContestChatCardQueryResponseFieldMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.Data.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.responseFieldMapper
