/*
 * Decodes one team card background list element for GUserTeam.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamTeamCardBackgroundFieldReader : Function1<ResponseReader.ListItemReader,
        GUserTeam.TeamCardBackground> {
    /**
     * The item reader opens the element's object and gives it to
     * GUserTeamTeamCardBackgroundReader, and the result is cast to the non-null type.
     */
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground =
            reader.readObject(GUserTeamTeamCardBackgroundReader) as GUserTeam.TeamCardBackground
}
