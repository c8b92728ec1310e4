package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds the top-level MatchListForGroupQuery.Data from the reader, so parsing of the whole
 * response starts here.
 */
public class DataMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.Data = MatchListForGroupQuery.Data.invoke(
        responseReader)
}
