/*
 * Wraps GPlayer.invoke as a singleton reader function used when building a player's GPlayer
 * fragment from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerFragmentsGPlayerReader : Function1<ResponseReader, GPlayer> {
    public override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}
