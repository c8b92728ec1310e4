/*
 * Implements Apollo's ResponseFieldMapper for the GetMatchListForGroup object by delegating map to
 * GetMatchListForGroup.invoke, so the result type here is non-null.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetMatchListForGroupMapper : ResponseFieldMapper<MatchListForGroupQuery.GetMatchListForGroup> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup
        = MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
