package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher.OnBackPressedCancellable
import o.OnBackPressedDispatcherOwner

/**
 * Builds the top-level Data from the response reader through MyMatchesCarouselQuery.Data.invoke.
 */
class DataMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.Data> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) =
        MyMatchesCarouselQuery.Data.invoke(responseReader)
}
