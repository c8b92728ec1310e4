/*
 * Wraps GUserTeam.TeamPreviewArtwork.invoke as a singleton reader function, used by the artwork
 * list reader to build each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamTeamPreviewArtworkReader : Function1<ResponseReader, GUserTeam.TeamPreviewArtwork> {
    public override fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork =
            GUserTeam.TeamPreviewArtwork.invoke(reader)
}
