/*
 * Adapts the GUserTeam factory to Apollo's ResponseFieldMapper interface, so a GUserTeam can be
 * built from any response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamCompanionMapper : ResponseMapper<GUserTeam> {
    public override fun map(responseReader: ResponseReader): GUserTeam =
            GUserTeam.invoke(responseReader)
}
