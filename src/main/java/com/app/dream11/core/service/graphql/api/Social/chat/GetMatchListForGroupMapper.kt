package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds the GetMatchListForGroup result as non-null, unlike DataGetMatchListForGroup, which wraps
 * the same call.
 */
public class GetMatchListForGroupMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.GetMatchListForGroup
        = MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
