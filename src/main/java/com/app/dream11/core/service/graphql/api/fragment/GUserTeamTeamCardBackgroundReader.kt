/*
 * Turns GUserTeam.TeamCardBackground.invoke into a stateless singleton function, so list field
 * readers can pass it to readObject for each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamTeamCardBackgroundReader : Function1<ResponseReader, GUserTeam.TeamCardBackground> {
    public override fun invoke(reader: ResponseReader): GUserTeam.TeamCardBackground =
            GUserTeam.TeamCardBackground.invoke(reader)
}
