/*
 * Parses one MatchList object from a ResponseReader; GetMatchListForGroupMatchListField uses it
 * for each element of the match list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupMatchListItem :
    Function1<ResponseReader, MatchListForGroupQuery.MatchList> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.MatchList =
        MatchListForGroupQuery.MatchList.invoke(reader)
}
