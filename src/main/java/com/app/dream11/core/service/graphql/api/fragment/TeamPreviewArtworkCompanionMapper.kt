/*
 * Turns GUserTeam.TeamPreviewArtwork.invoke into a ResponseFieldMapper instance, so parsing code
 * can request TeamPreviewArtwork values from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeamPreviewArtworkCompanionMapper : ResponseFieldMapper<GUserTeam.TeamPreviewArtwork> {
    public override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
            GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
