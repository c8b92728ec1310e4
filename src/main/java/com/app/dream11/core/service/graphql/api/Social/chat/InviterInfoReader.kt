package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function-typed reader for InviterInfo, delegating to InviterInfo.invoke unchanged.
 */
internal object InviterInfoReader : Function1<OnBackPressedDispatcherOwner, ContestListForGroupQuery.InviterInfo> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(reader)
}
