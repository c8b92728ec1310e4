/*
 * Supplies an Apollo ResponseFieldMapper for the fragment holder of GUserTeam.PlayerRole,
 * delegating construction to GUserTeam.PlayerRole.Fragments.invoke with the given reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamPlayerRoleFragmentsCompanionMapper : ResponseMapper<GUserTeam.PlayerRole.Fragments> {
    public override fun map(responseReader: ResponseReader):
            GUserTeam.PlayerRole.Fragments = GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
