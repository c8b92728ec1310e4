package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Returns Contest as nullable, so an edge may carry no contest.
 */
internal object EdgeContest : Function1<OnBackPressedDispatcherOwner, MatchListForGroupQuery.Contest?> {
    override fun invoke(reader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.Contest? = MatchListForGroupQuery.Contest.invoke(
        reader)
}
