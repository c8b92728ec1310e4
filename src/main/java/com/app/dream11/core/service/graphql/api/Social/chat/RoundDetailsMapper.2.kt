package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds RoundDetails and returns it as non-null, unlike the nullable MatchListRoundDetails.
 */
public class RoundDetailsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.RoundDetails =
        MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}
