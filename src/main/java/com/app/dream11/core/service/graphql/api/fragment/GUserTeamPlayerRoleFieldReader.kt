/*
 * Reads one player role list element: the item reader opens the nested object,
 * GUserTeamPlayerRoleReader builds it, and the value is cast to GUserTeam.PlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerRoleFieldReader : Function1<ResponseReader.ListItemReader, GUserTeam.PlayerRole> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerRole =
            reader.readObject(GUserTeamPlayerRoleReader) as GUserTeam.PlayerRole
}
