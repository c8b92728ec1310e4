package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as OnBackPressedCancellable
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one MatchHighlight from the response reader through
 * MyMatchesCarouselQuery.MatchHighlight.invoke.
 */
class MatchHighlightMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.MatchHighlight> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
