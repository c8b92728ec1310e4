package com.app.dream11.core.service.graphql.api

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Holds no fields, so one instance can serve every call to OffersQuery.AsBannerDSAdsHome.invoke.
 */
class AsBannerDSAdsHomeMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<OffersQuery.AsBannerDSAdsHome> {
    override fun map(responseReader: OnBackPressedDispatcherOwner): OffersQuery.AsBannerDSAdsHome =
            OffersQuery.AsBannerDSAdsHome.invoke(responseReader)
}
