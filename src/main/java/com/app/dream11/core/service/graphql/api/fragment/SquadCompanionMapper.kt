package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map forwards the reader to GUserTeam.Squad.invoke and adds no checks.
 */
class SquadCompanionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<GUserTeam.Squad> {
    public override fun map(responseReader: OnBackPressedDispatcherOwner): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
