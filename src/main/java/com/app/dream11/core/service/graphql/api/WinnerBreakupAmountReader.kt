/*
 * A singleton function object that reads an Amount by passing the ResponseReader to
 * ShmeUpcomingMatchesQuery.Amount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object WinnerBreakupAmountReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Amount {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Amount {
        return ShmeUpcomingMatchesQuery.Amount.invoke(reader)
    }
}
