package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Delegates to ContestItem.invoke so parsing rules live in one place.
 */
class ContestItemCompanionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem = ContestItem.invoke(responseReader)
}
