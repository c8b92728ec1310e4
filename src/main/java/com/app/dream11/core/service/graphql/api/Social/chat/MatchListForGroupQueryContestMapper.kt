/*
 * ResponseFieldMapper that maps a ResponseReader to a non-null Contest through Contest.invoke, the
 * same parser EdgeContest uses with a nullable result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryContestMapper : ResponseFieldMapper<MatchListForGroupQuery.Contest> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest = MatchListForGroupQuery.Contest.invoke(
        responseReader
    )
}
