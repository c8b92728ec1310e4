/*
 * ResponseFieldMapper for the query's top-level Data type, handing all parsing to Data.invoke; the
 * class holds no state of its own.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryDataMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data = MatchListForGroupQuery.Data.invoke(
        responseReader)
}
