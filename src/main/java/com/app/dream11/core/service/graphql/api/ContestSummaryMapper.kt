package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher.OnBackPressedCancellable
import o.OnBackPressedDispatcherOwner

/**
 * Builds one ContestSummary from the response reader through
 * MyMatchesCarouselQuery.ContestSummary.invoke.
 */
class ContestSummaryMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.ContestSummary> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) =
        MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
