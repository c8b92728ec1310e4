/*
 * Exposes GUserTeam.Squad.invoke as a ResponseFieldMapper, so Squad objects can be built from a
 * ResponseReader wherever Apollo expects a field mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadCompanionMapper : ResponseFieldMapper<GUserTeam.Squad> {
    public override fun map(responseReader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(responseReader)
}
