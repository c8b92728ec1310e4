/*
 * Maps a response object into EffectiveEntryFee through the ResponseFieldMapper interface, leaving
 * all parsing to EffectiveEntryFee's own invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
