/*
 * Exposes team parsing through the mapper interface; with no state of its own, it forwards the
 * reader to the team parser and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.MyTeam.Companion.Mapper
class DynamicContestChatCardQueryMyTeamCompanionMapper : ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.MyTeam.Companion.Mapper
