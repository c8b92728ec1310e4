package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one nested winner-breakup field, delegating object construction to
 * DisplayContestWinnerBreakupObjectReader.
 */
object DisplayContestWinnerBreakupItemReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.WinnerBreakup?> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.WinnerBreakup? {
        return reader.readObject { DisplayContestWinnerBreakupObjectReader(it)!! }
    }

}
