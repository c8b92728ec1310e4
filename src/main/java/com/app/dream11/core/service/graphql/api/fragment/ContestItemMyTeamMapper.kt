package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Same result as ContestItemMyTeamReader, which the team list reader also uses.
 */
class ContestItemMyTeamMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ContestItem.MyTeam> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ContestItem.MyTeam = ContestItem.MyTeam.invoke(responseReader)
}
