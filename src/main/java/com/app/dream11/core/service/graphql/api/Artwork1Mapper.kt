package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Keeps no state; map just forwards the reader to OffersQuery.Artwork1.invoke.
 */
class Artwork1Mapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.Artwork1> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.Artwork1 =
            OffersQuery.Artwork1.invoke(responseReader)
}
