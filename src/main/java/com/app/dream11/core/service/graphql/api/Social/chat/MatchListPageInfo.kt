/*
 * Function object that parses PageInfo from a ResponseReader, declaring a nullable result though
 * it only delegates to PageInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListPageInfo : Function1<ResponseReader, MatchListForGroupQuery.PageInfo?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo? =
        MatchListForGroupQuery.PageInfo.invoke(reader)
}
