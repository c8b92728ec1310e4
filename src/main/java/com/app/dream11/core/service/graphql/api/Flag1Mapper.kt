/*
 * Maps a ResponseReader into Flag1 as a ResponseFieldMapper, delegating all parsing to Flag1's
 * invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}
