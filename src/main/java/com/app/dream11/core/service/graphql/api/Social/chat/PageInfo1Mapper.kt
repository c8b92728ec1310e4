package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds PageInfo1, which is separate from PageInfo, and returns it as non-null.
 */
public class PageInfo1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.PageInfo1 =
        MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
