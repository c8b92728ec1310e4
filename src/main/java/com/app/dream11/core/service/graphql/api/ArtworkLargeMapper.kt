package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * No state kept; map only delegates to OffersQuery.ArtworkLarge.invoke with the reader.
 */
class ArtworkLargeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.ArtworkLarge> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.ArtworkLarge =
            OffersQuery.ArtworkLarge.invoke(responseReader)
}
