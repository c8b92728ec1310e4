/*
 * Wraps GUserTeam.PlayerType.invoke in a singleton function, so the player type list reader can
 * build each element from a reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerTypeReader : Function1<ResponseReader, GUserTeam.PlayerType> {
    public override fun invoke(reader: ResponseReader): GUserTeam.PlayerType =
            GUserTeam.PlayerType.invoke(reader)
}
