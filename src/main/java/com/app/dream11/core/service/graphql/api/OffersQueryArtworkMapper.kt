package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Keeps no state; map just forwards the reader to OffersQuery.Artwork.invoke.
 */
class OffersQueryArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
    override fun map(responseReader: ResponseReader): OffersQuery.Artwork =
            OffersQuery.Artwork.invoke(responseReader)
}
