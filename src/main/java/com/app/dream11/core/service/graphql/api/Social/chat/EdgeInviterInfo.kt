package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Returns InviterInfo as nullable, so an edge may carry no inviter details.
 */
internal object EdgeInviterInfo : Function1<OnBackPressedDispatcherOwner, MatchListForGroupQuery.InviterInfo?> {
    override fun invoke(reader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.InviterInfo? = MatchListForGroupQuery.InviterInfo.invoke(
        reader)
}
