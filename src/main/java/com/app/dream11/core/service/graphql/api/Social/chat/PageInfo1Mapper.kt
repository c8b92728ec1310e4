/*
 * ResponseFieldMapper for the PageInfo1 type that delegates to PageInfo1.invoke;
 * GetMatchListForGroupPageInfo wraps the same parser as a function object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfo1Mapper : ResponseFieldMapper<MatchListForGroupQuery.PageInfo1> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
        MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
