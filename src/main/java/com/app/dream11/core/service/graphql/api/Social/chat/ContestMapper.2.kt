package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds a MatchListForGroupQuery.Contest by handing the whole reader to Contest.invoke; this
 * class adds no logic of its own.
 */
public class ContestMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.Contest = MatchListForGroupQuery.Contest.invoke(
        responseReader
    )
}
