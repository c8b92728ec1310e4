package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher.OnBackPressedCancellable
import o.OnBackPressedDispatcherOwner

/**
 * Builds one Matches from the response reader through MyMatchesCarouselQuery.Matches.invoke.
 */
class MatchesMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.Matches> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
