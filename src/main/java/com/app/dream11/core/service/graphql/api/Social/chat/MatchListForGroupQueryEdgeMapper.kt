/*
 * ResponseFieldMapper wrapping Edge.invoke; it shares its parser with MatchListEdgeItem but is a
 * public class rather than an internal singleton object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryEdgeMapper : ResponseFieldMapper<MatchListForGroupQuery.Edge> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Edge = MatchListForGroupQuery.Edge.invoke(
        responseReader)
}
