/*
 * Reads a single element of the edges list as an Edge object, delegating its field parsing to
 * MatchListEdgeItem through the item reader's readObject.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListEdgesField : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge?> {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge? = reader.readObject<MatchListForGroupQuery.Edge>(MatchListEdgeItem)
}
