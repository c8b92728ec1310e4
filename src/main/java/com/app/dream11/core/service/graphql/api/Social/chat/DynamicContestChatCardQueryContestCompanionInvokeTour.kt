/*
 * Wraps the parser of the tour object as a singleton function, used when the contest parser reads
 * its nested tour field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeTour :
    (ResponseReader) -> DynamicContestChatCardQuery.Tour {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.Tour.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
