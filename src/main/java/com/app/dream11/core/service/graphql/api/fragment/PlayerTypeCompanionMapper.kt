/*
 * Adapts GUserTeam.PlayerType.invoke to Apollo's ResponseFieldMapper interface, so the response
 * parser can build PlayerType values from a reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerTypeCompanionMapper : ResponseFieldMapper<GUserTeam.PlayerType> {
    public override fun map(responseReader: ResponseReader): GUserTeam.PlayerType =
            GUserTeam.PlayerType.invoke(responseReader)
}
