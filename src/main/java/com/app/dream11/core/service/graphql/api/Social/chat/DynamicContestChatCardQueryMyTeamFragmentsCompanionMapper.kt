/*
 * Exposes parsing of a team's fragments through the mapper interface, forwarding the reader to the
 * fragments parser, which builds the fragment data held by a team.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.MyTeam.Fragments.Companion.Mapper
class DynamicContestChatCardQueryMyTeamFragmentsCompanionMapper :
    ResponseFieldMapper<DynamicContestChatCardQuery.MyTeam.Fragments> {
  override fun map(responseReader: ResponseReader) = DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
//endregion on DynamicContestChatCardQuery.MyTeam.Fragments.Companion.Mapper
