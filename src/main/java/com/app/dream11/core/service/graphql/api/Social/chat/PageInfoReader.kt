package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function-typed reader for PageInfo, delegating to PageInfo.invoke unchanged.
 */
internal object PageInfoReader : Function1<OnBackPressedDispatcherOwner, ContestListForGroupQuery.PageInfo> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(reader)
}
