/*
 * ResponseFieldMapper for PageInfo that delegates to PageInfo.invoke; PageInfo and PageInfo1 are
 * separate types, each with its own mapper and function object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchListForGroupQueryPageInfoMapper : ResponseFieldMapper<MatchListForGroupQuery.PageInfo> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo =
        MatchListForGroupQuery.PageInfo.invoke(responseReader)
}
