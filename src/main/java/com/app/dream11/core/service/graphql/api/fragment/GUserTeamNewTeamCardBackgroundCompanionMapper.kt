package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes NewTeamCardBackground.invoke through the ResponseMapper interface for mapper-based
 * callers.
 */
public class GUserTeamNewTeamCardBackgroundCompanionMapper : ResponseMapper<GUserTeam.NewTeamCardBackground> {
    public override fun map(responseReader: ResponseReader): GUserTeam.NewTeamCardBackground =
            GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
