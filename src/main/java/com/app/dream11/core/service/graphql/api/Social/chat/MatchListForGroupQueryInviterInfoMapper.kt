/*
 * ResponseFieldMapper wrapping InviterInfo.invoke with a non-null result, while EdgeInviterInfo
 * exposes the same parser as a function object with a nullable result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryInviterInfoMapper : ResponseFieldMapper<MatchListForGroupQuery.InviterInfo> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.InviterInfo =
        MatchListForGroupQuery.InviterInfo.invoke(responseReader)
}
