/*
 * Implements Apollo's ResponseFieldMapper for GUserTeam.Player, with each map call forwarding the
 * response reader unchanged to GUserTeam.Player.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamPlayerCompanionMapper : ResponseMapper<GUserTeam.Player> {
    public override fun map(responseReader: ResponseReader): GUserTeam.Player =
            GUserTeam.Player.invoke(responseReader)
}
