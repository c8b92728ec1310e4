/*
 * Wraps GetMatchListForGroup parsing as a function object with a nullable result, so it can be
 * passed as a callback taking a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataGetMatchListForGroup : Function1<ResponseReader,
    MatchListForGroupQuery.GetMatchListForGroup?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup? =
        MatchListForGroupQuery.GetMatchListForGroup.invoke(reader)
}
