/*
 * ResponseFieldMapper for RoundDetails that delegates to RoundDetails.invoke;
 * MatchListRoundDetails offers the same parser as an internal function object with a nullable
 * result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryRoundDetailsMapper : ResponseFieldMapper<MatchListForGroupQuery.RoundDetails> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.RoundDetails =
        MatchListForGroupQuery.RoundDetails.invoke(responseReader)
}
