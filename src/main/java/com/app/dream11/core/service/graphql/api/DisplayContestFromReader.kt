/*
 * Turns a ResponseReader positioned on a display contest object into
 * ShmeUpcomingMatchesQuery.DisplayContest by handing it to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestFromReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.DisplayContest> {
    override fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
        ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
