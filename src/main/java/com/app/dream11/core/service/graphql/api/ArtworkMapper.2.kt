package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Keeps no state; map just forwards the reader to OffersQuery.Artwork.invoke.
 */
class ArtworkMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.Artwork> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.Artwork =
            OffersQuery.Artwork.invoke(responseReader)
}
