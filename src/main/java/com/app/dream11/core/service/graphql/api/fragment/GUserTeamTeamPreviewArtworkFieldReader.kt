package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested TeamPreviewArtwork read; the non-null cast throws if read yields null or another type.
 */
internal object GUserTeamTeamPreviewArtworkFieldReader : Function1<ResponseReader.Instrument,
        GUserTeam.TeamPreviewArtwork> {
    public override fun invoke(reader: ResponseReader.Instrument): GUserTeam.TeamPreviewArtwork =
            reader.read(GUserTeamTeamPreviewArtworkReader) as GUserTeam.TeamPreviewArtwork
}
