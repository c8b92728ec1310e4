/*
 * Maps an edge object from a ResponseReader by delegating entirely to the Edge factory, keeping no
 * state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Edge> {
    override fun map(responseReader: ResponseReader) =
        MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
