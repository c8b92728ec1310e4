/*
 * Wraps the parser of the effective entry fee object as a function value, which the contest parser
 * uses to read that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

//region on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
internal object DynamicContestChatCardQueryContestCompanionInvokeEffectiveEntryFee :
    (ResponseReader) -> DynamicContestChatCardQuery.EffectiveEntryFee {
    override fun invoke(reader: ResponseReader) = DynamicContestChatCardQuery.EffectiveEntryFee.invoke(reader)
}
//endregion on DynamicContestChatCardQuery.Contest.Companion.invoke.<anonymous class>
