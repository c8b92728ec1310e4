/*
 * Exposes match parsing through the mapper interface, forwarding the given reader to the match
 * parser and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Match.Companion.Mapper
class DynamicContestChatCardQueryMatchCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.Match> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.Match.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.Match.Companion.Mapper
