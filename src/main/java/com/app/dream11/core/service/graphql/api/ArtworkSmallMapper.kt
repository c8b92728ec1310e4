/*
 * Lets Apollo build an OffersQuery.ArtworkSmall through the ResponseFieldMapper interface, with
 * map forwarding the reader straight to ArtworkSmall's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkSmallMapper : ResponseFieldMapper<OffersQuery.ArtworkSmall> {
    override fun map(responseReader: ResponseReader): OffersQuery.ArtworkSmall =
            OffersQuery.ArtworkSmall.invoke(responseReader)
}
