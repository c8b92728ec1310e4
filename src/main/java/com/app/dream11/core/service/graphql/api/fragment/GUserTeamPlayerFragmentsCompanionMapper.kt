/*
 * Provides an Apollo ResponseFieldMapper for the fragment holder inside GUserTeam.Player, handing
 * the reader straight to GUserTeam.Player.Fragments.invoke to build it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamPlayerFragmentsCompanionMapper : ResponseMapper<GUserTeam.Player.Fragments> {
    public override fun map(responseReader: ResponseReader):
            GUserTeam.Player.Fragments = GUserTeam.Player.Fragments.invoke(responseReader)
}
