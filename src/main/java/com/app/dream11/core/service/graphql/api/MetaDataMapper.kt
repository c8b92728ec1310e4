/*
 * Implements Apollo's ResponseFieldMapper for OffersQuery.MetaData, with map forwarding the reader
 * unchanged to MetaData's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
    override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
            OffersQuery.MetaData.invoke(responseReader)
}
