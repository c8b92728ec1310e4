/*
 * Exposes GUserTeam.PlayerRole.invoke as a singleton function object, which
 * GUserTeamPlayerRoleFieldReader uses to decode each role element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerRoleReader : Function1<ResponseReader, GUserTeam.PlayerRole> {
    public override fun invoke(reader: ResponseReader): GUserTeam.PlayerRole = GUserTeam.PlayerRole.invoke(reader)
}
