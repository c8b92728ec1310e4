/*
 * Exposes tour parsing through the mapper interface, forwarding the reader unchanged to the tour
 * parser and returning the built tour.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Tour.Companion.Mapper
class DynamicContestChatCardQueryTourCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Tour> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.Tour.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.Tour.Companion.Mapper
