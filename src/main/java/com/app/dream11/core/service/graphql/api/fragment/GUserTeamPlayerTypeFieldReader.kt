/*
 * Decodes one player type list element by having the item reader read a nested object with
 * GUserTeamPlayerTypeReader, then casting the result to GUserTeam.PlayerType.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerTypeFieldReader : Function1<ResponseReader.ListItemReader, GUserTeam.PlayerType> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerType =
            reader.readObject(GUserTeamPlayerTypeReader) as GUserTeam.PlayerType
}
