/*
 * Lets Apollo map a response reader into GUserTeam.NewTeamCardBackground by delegating each map
 * call directly to that type's own invoke factory.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamNewTeamCardBackgroundCompanionMapper : ResponseMapper<GUserTeam.NewTeamCardBackground> {
    public override fun map(responseReader: ResponseReader): GUserTeam.NewTeamCardBackground =
            GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
