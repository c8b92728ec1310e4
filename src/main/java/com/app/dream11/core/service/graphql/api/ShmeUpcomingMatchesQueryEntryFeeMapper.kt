package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds no state; map delegates entirely to EntryFee.invoke with the reader.
 */
class ShmeUpcomingMatchesQueryEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
    override fun map(responseReader: ResponseReader) = ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
