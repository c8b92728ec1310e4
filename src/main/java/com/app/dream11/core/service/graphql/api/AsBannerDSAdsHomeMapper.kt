/*
 * Implements Apollo's ResponseFieldMapper for OffersQuery.AsBannerDSAdsHome, so map builds the
 * value by giving the reader unchanged to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsBannerDSAdsHomeMapper : ResponseFieldMapper<OffersQuery.AsBannerDSAdsHome> {
    override fun map(responseReader: ResponseReader): OffersQuery.AsBannerDSAdsHome =
            OffersQuery.AsBannerDSAdsHome.invoke(responseReader)
}
