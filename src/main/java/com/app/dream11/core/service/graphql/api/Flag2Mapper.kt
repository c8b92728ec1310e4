/*
 * Maps a ResponseReader into Flag2 as a ResponseFieldMapper, delegating all parsing to Flag2's
 * invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
