package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Returns PageInfo, not PageInfo1; the two types are kept separate.
 */
internal object MatchListPageInfo : Function1<OnBackPressedDispatcherOwner, MatchListForGroupQuery.PageInfo?> {
    override fun invoke(reader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.PageInfo? =
        MatchListForGroupQuery.PageInfo.invoke(reader)
}
