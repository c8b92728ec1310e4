/*
 * Builds a Squad from a ResponseReader through its constructor, so the nullable result is never
 * null.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object EdgeSquadObjectReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad?> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad? {
        return ShmeUpcomingMatchesQuery.Squad(reader)
    }
}
