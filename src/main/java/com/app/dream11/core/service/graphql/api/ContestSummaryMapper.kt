package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as OnBackPressedCancellable
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one ContestSummary from the response reader through
 * MyMatchesCarouselQuery.ContestSummary.invoke.
 */
class ContestSummaryMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.ContestSummary> {
    override fun map(responseReader: ResponseReader) =
        MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
