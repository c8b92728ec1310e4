package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Parses the same way as ContestItemWinnerBreakupReader, which the breakup list reader reuses.
 */
class ContestItemWinnerBreakupMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.WinnerBreakup> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.WinnerBreakup =
      ContestItem.WinnerBreakup.invoke(responseReader)
}
