package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher.OnBackPressedCancellable
import o.OnBackPressedDispatcherOwner

/**
 * Builds one MatchHighlight from the response reader through
 * MyMatchesCarouselQuery.MatchHighlight.invoke.
 */
class MatchHighlightMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.MatchHighlight> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
