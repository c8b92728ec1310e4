/*
 * Maps a ResponseReader into FlagWithName2 as a ResponseFieldMapper, delegating all parsing to
 * FlagWithName2's invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
