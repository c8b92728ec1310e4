/*
 * Wraps the parser of the shared ContestTeams fragment, defined in the fragment package, as a
 * function value for use when a team's fragments are read.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.MyTeam.Fragments.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryMyTeamFragmentsCompanionInvokeContestTeams :
    (ResponseReader) -> ContestTeams {
    override fun invoke(reader: ResponseReader) = ContestTeams.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.MyTeam.Fragments.Companion.invoke.<anonymous class>
