/*
 * Lets Apollo build an OffersQuery.ArtworkLarge through the ResponseFieldMapper interface, with
 * map forwarding the reader straight to ArtworkLarge's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkLargeMapper : ResponseFieldMapper<OffersQuery.ArtworkLarge> {
    override fun map(responseReader: ResponseReader): OffersQuery.ArtworkLarge =
            OffersQuery.ArtworkLarge.invoke(responseReader)
}
