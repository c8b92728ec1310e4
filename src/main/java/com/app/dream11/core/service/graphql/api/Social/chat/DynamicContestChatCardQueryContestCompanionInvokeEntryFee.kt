/*
 * Wraps the parser of the entry fee object as a function value, so the contest parser can hand it
 * to the reader for that nested field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeEntryFee :
    (ResponseReader) -> DynamicContestChatCardQuery.EntryFee {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.EntryFee.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
