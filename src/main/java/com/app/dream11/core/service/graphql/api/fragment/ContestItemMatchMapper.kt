package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Adds no checks; errors from Match.invoke reach the caller of map.
 */
class ContestItemMatchMapper : ResponseFieldMapper<ContestItem.Match> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.Match =
      ContestItem.Match.invoke(responseReader)
}
