/*
 * Adapts OffersQuery.Artwork1 to Apollo's ResponseFieldMapper interface by passing the reader,
 * unchanged, to that type's companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artwork1Mapper : ResponseFieldMapper<OffersQuery.Artwork1> {
    override fun map(responseReader: ResponseReader): OffersQuery.Artwork1 =
            OffersQuery.Artwork1.invoke(responseReader)
}
