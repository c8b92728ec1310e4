/*
 * Implements Apollo's ResponseFieldMapper for OffersQuery.Data1, with map forwarding the reader
 * unchanged to Data1's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1Mapper : ResponseFieldMapper<OffersQuery.Data1> {
    override fun map(responseReader: ResponseReader): OffersQuery.Data1 =
            OffersQuery.Data1.invoke(responseReader)
}
