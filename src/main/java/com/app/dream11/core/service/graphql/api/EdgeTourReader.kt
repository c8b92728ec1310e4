/*
 * Reads a Tour from a ResponseReader by passing the reader to its constructor, as a function
 * value.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour {
        return ShmeUpcomingMatchesQuery.Tour(reader)
    }
}
