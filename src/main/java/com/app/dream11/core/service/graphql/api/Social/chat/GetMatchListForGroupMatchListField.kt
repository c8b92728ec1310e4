package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Takes an Instrument, not a plain reader, and passes GetMatchListForGroupMatchListItem to
 * `$values` as the MatchList builder.
 */
internal object GetMatchListForGroupMatchListField : Function1<OnBackPressedDispatcherOwner.Instrument,
    MatchListForGroupQuery.MatchList?> {
    override fun invoke(reader: OnBackPressedDispatcherOwner.Instrument): MatchListForGroupQuery.MatchList? = reader.`$values`<MatchListForGroupQuery.MatchList>(GetMatchListForGroupMatchListItem)
}
