/*
 * Exposes GUserTeam.Match construction as an Apollo ResponseFieldMapper, so the nested match
 * object can be mapped from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamMatchCompanionMapper : ResponseMapper<GUserTeam.Match> {
    public override fun map(responseReader: ResponseReader): GUserTeam.Match =
            GUserTeam.Match.invoke(responseReader)
}
