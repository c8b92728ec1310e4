/*
 * Reads one list element as a nested object for list fields of new team card backgrounds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamNewTeamCardBackgroundFieldReader : Function1<ResponseReader.ListItemReader,
        GUserTeam.NewTeamCardBackground> {
    /**
     * The item reader opens the element's object and passes it to
     * GUserTeamNewTeamCardBackgroundReader, and the result is cast to the non-null type.
     */
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.NewTeamCardBackground =
            reader.readObject(GUserTeamNewTeamCardBackgroundReader) as GUserTeam.NewTeamCardBackground
}
