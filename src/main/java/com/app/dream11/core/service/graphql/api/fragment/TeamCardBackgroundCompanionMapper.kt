/*
 * Bridges Apollo's ResponseFieldMapper contract to GUserTeam.TeamCardBackground.invoke and returns
 * whatever that call builds from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeamCardBackgroundCompanionMapper : ResponseFieldMapper<GUserTeam.TeamCardBackground> {
    public override fun map(responseReader: ResponseReader): GUserTeam.TeamCardBackground =
            GUserTeam.TeamCardBackground.invoke(responseReader)
}
