/*
 * Lets Apollo parse the Fragments part of a PlayerType by sending map calls straight to
 * GUserTeam.PlayerType.Fragments.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PlayerTypeFragmentsCompanionMapper : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
    public override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
            GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
