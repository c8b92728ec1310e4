package com.app.dream11.core.service.graphql.api.fragment

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no state; map forwards the reader to GUserTeam.TeamPreviewArtwork.invoke and adds no
 * checks or defaults.
 */
class TeamPreviewArtworkCompanionMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<GUserTeam.TeamPreviewArtwork> {
    public override fun map(responseReader: OnBackPressedDispatcherOwner): GUserTeam.TeamPreviewArtwork =
            GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
