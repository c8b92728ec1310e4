package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless; map forwards the reader unchanged to OffersQuery.Data.invoke every call.
 */
class OffersQueryDataMapper : ResponseFieldMapper<OffersQuery.Data> {
    override fun map(responseReader: ResponseReader): OffersQuery.Data =
            OffersQuery.Data.invoke(responseReader)
}
