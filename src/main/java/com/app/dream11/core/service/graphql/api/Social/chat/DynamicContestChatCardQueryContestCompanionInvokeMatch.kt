/*
 * Wraps the parser of the match object as a stateless singleton function, which the contest parser
 * uses to read its nested match field from a response reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeMatch :
    (ResponseReader) -> DynamicContestChatCardQuery.Match {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.Match.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
