package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map hands the reader straight to GUserTeam.PlayerType.invoke, which does all the
 * reading.
 */
class PlayerTypeCompanionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<GUserTeam.PlayerType> {
    public override fun map(responseReader: OnBackPressedDispatcherOwner): GUserTeam.PlayerType =
            GUserTeam.PlayerType.invoke(responseReader)
}
