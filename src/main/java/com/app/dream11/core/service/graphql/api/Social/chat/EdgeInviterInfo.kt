/*
 * Function object that parses InviterInfo from a ResponseReader, declaring a nullable result while
 * simply delegating to InviterInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeInviterInfo : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo?> {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo? = MatchListForGroupQuery.InviterInfo.invoke(
        reader)
}
