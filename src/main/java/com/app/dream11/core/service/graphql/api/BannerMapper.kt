package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no fields; map simply delegates parsing to OffersQuery.Banner.invoke each call.
 */
class BannerMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.Banner> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.Banner =
            OffersQuery.Banner.invoke(responseReader)
}
