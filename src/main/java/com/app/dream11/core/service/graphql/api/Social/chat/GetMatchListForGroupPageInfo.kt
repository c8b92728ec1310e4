/*
 * Function object that parses the PageInfo1 type from a ResponseReader, declaring a nullable
 * result though it only delegates to PageInfo1.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetMatchListForGroupPageInfo : Function1<ResponseReader,
    MatchListForGroupQuery.PageInfo1?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo1? =
        MatchListForGroupQuery.PageInfo1.invoke(reader)
}
