/*
 * Wraps GUserTeam.Match.invoke in a stateless singleton function object that can be passed
 * wherever a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamMatchReader : Function1<ResponseReader, GUserTeam.Match> {
    public override fun invoke(reader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(reader)
}
