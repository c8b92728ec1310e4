/*
 * Maps a ResponseReader into FlagWithName1 as a ResponseFieldMapper, delegating all parsing to
 * FlagWithName1's invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
