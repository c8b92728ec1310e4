package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; all of the reading happens inside Tour.invoke.
 */
class ContestItemTourMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.Tour> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.Tour = ContestItem.Tour.invoke(responseReader)
}
