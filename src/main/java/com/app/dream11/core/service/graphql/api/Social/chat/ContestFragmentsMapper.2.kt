package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Reads only the Fragments part of a Contest, delegating to Contest.Fragments.invoke with the same
 * reader.
 */
public class ContestFragmentsMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.Contest.Fragments =
        MatchListForGroupQuery.Contest.Fragments.invoke(responseReader)
}
