/*
 * Function object that parses RoundDetails from a ResponseReader; its nullable return type wraps a
 * direct call to RoundDetails.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListRoundDetails : Function1<ResponseReader,
    MatchListForGroupQuery.RoundDetails?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails? =
        MatchListForGroupQuery.RoundDetails.invoke(reader)
}
