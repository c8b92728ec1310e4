/*
 * Reads one list element as a MatchList object by handing GetMatchListForGroupMatchListItem to the
 * item reader's readObject, which does the actual field parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupMatchListField : Function1<ResponseReader.ListItemReader,
    MatchListForGroupQuery.MatchList?> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.MatchList? = reader.readObject<MatchListForGroupQuery.MatchList>(GetMatchListForGroupMatchListItem)
}
