/*
 * Maps a ResponseReader into ForyouContests for callers that take a ResponseFieldMapper; all
 * parsing is left to the invoke of ForyouContests.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ForyouContestsMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.ForyouContests.invoke(responseReader)
}
