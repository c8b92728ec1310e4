package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1 as ReaderFunction
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one nested winner-breakup field, delegating object construction to
 * DisplayContestWinnerBreakupObjectReader.
 */
object DisplayContestWinnerBreakupReader :
    ReaderFunction<ResponseReader.FieldReader, ShmeUpcomingMatchesQuery.WinnerBreakup?> {
    override fun invoke(reader: ResponseReader.FieldReader): ShmeUpcomingMatchesQuery.WinnerBreakup? {
        return reader.readObject(DisplayContestWinnerBreakupObjectReader)
    }

}
