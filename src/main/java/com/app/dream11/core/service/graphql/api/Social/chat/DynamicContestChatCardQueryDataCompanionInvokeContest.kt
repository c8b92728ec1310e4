/*
 * Wraps the contest parser as a function value, so the top-level data parser can read its nested
 * contest object from the reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Data.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryDataCompanionInvokeContest :
    (ResponseReader) -> DynamicContestChatCardQuery.Contest {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.Contest.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Data.Companion.invoke.<anonymous class>
