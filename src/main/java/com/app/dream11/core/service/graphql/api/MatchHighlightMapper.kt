/*
 * Maps a match highlight object from a ResponseReader by delegating to the MatchHighlight factory,
 * with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
