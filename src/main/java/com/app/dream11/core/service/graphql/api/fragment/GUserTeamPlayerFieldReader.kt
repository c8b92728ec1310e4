package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested Player read; the non-null cast throws if read yields null or another type.
 */
internal object GUserTeamPlayerFieldReader : Function1<ResponseReader.Instrument, GUserTeam.Player> {
    public override fun invoke(reader: ResponseReader.Instrument): GUserTeam.Player =
            reader.read(GUserTeamPlayerReader) as GUserTeam.Player
}
