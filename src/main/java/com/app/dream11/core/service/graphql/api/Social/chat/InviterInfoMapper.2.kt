package com.app.dream11.core.service.graphql.api.Social.chat

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Delegates to InviterInfo.invoke and returns the result as non-null, unlike the nullable
 * EdgeInviterInfo.
 */
public class InviterInfoMapper : `OnBackPressedDispatcher$OnBackPressedCancellable` {
    override fun map(responseReader: OnBackPressedDispatcherOwner): MatchListForGroupQuery.InviterInfo =
        MatchListForGroupQuery.InviterInfo.invoke(responseReader)
}
