package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Builds PageInfo and returns it as non-null, unlike the nullable MatchListPageInfo.
 */
public class PageInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.PageInfo =
        MatchListForGroupQuery.PageInfo.invoke(responseReader)
}
