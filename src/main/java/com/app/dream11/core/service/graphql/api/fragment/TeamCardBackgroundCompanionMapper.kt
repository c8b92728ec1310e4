package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map forwards the reader to GUserTeam.TeamCardBackground.invoke and adds no
 * checks or defaults.
 */
class TeamCardBackgroundCompanionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<GUserTeam.TeamCardBackground> {
    public override fun map(responseReader: OnBackPressedDispatcherOwner): GUserTeam.TeamCardBackground =
            GUserTeam.TeamCardBackground.invoke(responseReader)
}
