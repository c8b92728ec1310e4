/*
 * Packages GUserTeam.Squad.invoke as a singleton reader function that GUserTeamSquadFieldReader
 * passes to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamSquadReader : Function1<ResponseReader, GUserTeam.Squad> {
    public override fun invoke(reader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(reader)
}
