/*
 * Decodes a single player list element for GUserTeam: the item reader reads the element's object
 * with GUserTeamPlayerReader, and the result is cast to GUserTeam.Player.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerFieldReader : Function1<ResponseReader.ListItemReader, GUserTeam.Player> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Player =
            reader.readObject(GUserTeamPlayerReader) as GUserTeam.Player
}
