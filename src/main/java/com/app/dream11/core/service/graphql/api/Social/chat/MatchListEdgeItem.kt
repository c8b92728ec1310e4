/*
 * Parses one Edge object from a ResponseReader; MatchListEdgesField passes it to readObject for
 * each edge list item.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListEdgeItem : Function1<ResponseReader, MatchListForGroupQuery.Edge> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Edge = MatchListForGroupQuery.Edge.invoke(reader)
}
