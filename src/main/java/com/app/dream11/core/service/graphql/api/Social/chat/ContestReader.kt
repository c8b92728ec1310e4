package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function-typed counterpart of ContestMapper, delegating to Contest.invoke.
 */
internal object ContestReader : Function1<OnBackPressedDispatcherOwner, ContestListForGroupQuery.Contest> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(reader)
}
