/*
 * Reads a single squad list element as a nested object, using GUserTeamSquadReader for
 * construction and casting the result to GUserTeam.Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamSquadFieldReader : Function1<ResponseReader.ListItemReader, GUserTeam.Squad> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Squad =
            reader.readObject(GUserTeamSquadReader) as GUserTeam.Squad
}
