/*
 * Reads a ForyouContests object from a ResponseReader by passing the reader to its constructor,
 * exposed as a one-argument function value.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object Edge1ForyouContestsReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests {
        return ShmeUpcomingMatchesQuery.ForyouContests(reader)
    }
}
