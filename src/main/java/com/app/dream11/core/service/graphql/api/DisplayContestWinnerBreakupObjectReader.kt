/*
 * Builds a WinnerBreakup from a ResponseReader by handing the reader to its constructor, so the
 * nullable result is never null.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestWinnerBreakupObjectReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.WinnerBreakup?> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup? {
        return ShmeUpcomingMatchesQuery.WinnerBreakup(reader)
    }
}
