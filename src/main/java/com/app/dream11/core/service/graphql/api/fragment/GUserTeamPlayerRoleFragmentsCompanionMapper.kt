package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes PlayerRole.Fragments.invoke as a ResponseMapper; each call builds a fresh Fragments
 * instance.
 */
public class GUserTeamPlayerRoleFragmentsCompanionMapper : ResponseMapper<GUserTeam.PlayerRole.Fragments> {
    public override fun map(responseReader: ResponseReader):
            GUserTeam.PlayerRole.Fragments = GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
