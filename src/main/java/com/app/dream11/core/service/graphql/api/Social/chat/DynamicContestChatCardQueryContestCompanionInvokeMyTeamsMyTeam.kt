/*
 * Wraps the team parser as a function value so that the list item reader can parse each team
 * element as an object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeMyTeamsMyTeam :
    (ResponseReader) -> DynamicContestChatCardQuery.MyTeam {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.MyTeam.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
