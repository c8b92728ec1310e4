package com.app.dream11.core.service.graphql.api

import o.OnBackPressedDispatcher.OnBackPressedCancellable
import o.OnBackPressedDispatcherOwner

/**
 * Builds one Flag from the response reader through MyMatchesCarouselQuery.Flag.invoke.
 */
class FlagMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.Flag> {
    override fun map(responseReader: OnBackPressedDispatcherOwner) = MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
