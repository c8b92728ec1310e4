/*
 * Reads one team preview artwork list element as a nested object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamTeamPreviewArtworkFieldReader : Function1<ResponseReader.ListItemReader,
        GUserTeam.TeamPreviewArtwork> {
    /**
     * GUserTeamTeamPreviewArtworkReader builds the object from the element's reader, and the
     * result is then cast to GUserTeam.TeamPreviewArtwork.
     */
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamPreviewArtwork =
            reader.readObject(GUserTeamTeamPreviewArtworkReader) as GUserTeam.TeamPreviewArtwork
}
