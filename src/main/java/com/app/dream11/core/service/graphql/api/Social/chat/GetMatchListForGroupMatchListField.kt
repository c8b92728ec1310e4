package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Takes an Instrument, not a plain reader, and passes GetMatchListForGroupMatchListItem to
 * `$values` as the MatchList builder.
 */
internal object GetMatchListForGroupMatchListField : Function1<OnBackPressedDispatcherOwner.ListItemReader,
    MatchListForGroupQuery.MatchList?> {
    override fun invoke(reader: OnBackPressedDispatcherOwner.ListItemReader): MatchListForGroupQuery.MatchList? = reader.readObject<MatchListForGroupQuery.MatchList>(GetMatchListForGroupMatchListItem)
}
