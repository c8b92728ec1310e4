package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * No state kept; map only delegates to OffersQuery.ArtworkSmall.invoke with the reader.
 */
class ArtworkSmallMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.ArtworkSmall> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.ArtworkSmall =
            OffersQuery.ArtworkSmall.invoke(responseReader)
}
