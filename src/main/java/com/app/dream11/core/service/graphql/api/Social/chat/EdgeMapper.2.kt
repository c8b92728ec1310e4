package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds one MatchListForGroupQuery.Edge, delegating all field reading to Edge.invoke.
 */
public class EdgeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.Edge = MatchListForGroupQuery.Edge.invoke(
        responseReader)
}
