/*
 * Adapts GUserTeam.PlayerRole construction to Apollo's ResponseFieldMapper interface, so role
 * objects can be mapped from a response reader by delegation.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamPlayerRoleCompanionMapper : ResponseMapper<GUserTeam.PlayerRole> {
    public override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole =
            GUserTeam.PlayerRole.invoke(responseReader)
}
