/*
 * Adapts the Artwork factory to Apollo's ResponseFieldMapper, so a reader positioned on an artwork
 * object yields one Artwork.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> {
    override fun map(responseReader: ResponseReader) =
        MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
