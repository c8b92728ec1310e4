package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Adds no checks; errors from Match.invoke reach the caller of map.
 */
class ContestItemMatchMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.Match> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.Match =
      ContestItem.Match.invoke(responseReader)
}
