/*
 * Parses one element of the contest's team list by reading it as a nested object through the team
 * wrapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeMyTeams :
    (ResponseReader.ListItemReader) -> DynamicContestChatCardQuery.MyTeam {
    /**
     * Called once for each element of the list.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): DynamicContestChatCardQuery.MyTeam =
      reader.readObject(DynamicContestChatCardQueryContestCompanionInvokeMyTeamsMyTeam)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
