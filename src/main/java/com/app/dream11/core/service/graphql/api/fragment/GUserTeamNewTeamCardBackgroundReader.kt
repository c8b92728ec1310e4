/*
 * Turns GUserTeam.NewTeamCardBackground.invoke into a reusable singleton function, so list readers
 * can hand it to readObject for each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamNewTeamCardBackgroundReader : Function1<ResponseReader,
        GUserTeam.NewTeamCardBackground> {
    public override fun invoke(reader: ResponseReader): GUserTeam.NewTeamCardBackground =
            GUserTeam.NewTeamCardBackground.invoke(reader)
}
