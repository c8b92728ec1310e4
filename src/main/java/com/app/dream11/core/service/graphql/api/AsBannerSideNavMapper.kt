package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no fields; map simply delegates parsing to OffersQuery.AsBannerSideNav.invoke each call.
 */
class AsBannerSideNavMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.AsBannerSideNav> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.AsBannerSideNav =
            OffersQuery.AsBannerSideNav.invoke(responseReader)
}
