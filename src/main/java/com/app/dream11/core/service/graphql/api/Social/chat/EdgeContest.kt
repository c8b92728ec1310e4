/*
 * Function object that parses a Contest from a ResponseReader, declaring a nullable result while
 * simply delegating to Contest.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContest : Function1<ResponseReader, MatchListForGroupQuery.Contest?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest? = MatchListForGroupQuery.Contest.invoke(
        reader)
}
