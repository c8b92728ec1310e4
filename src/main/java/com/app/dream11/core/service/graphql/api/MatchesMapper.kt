/*
 * Maps the matches object from a ResponseReader by delegating entirely to the Matches factory,
 * keeping no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchesMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
