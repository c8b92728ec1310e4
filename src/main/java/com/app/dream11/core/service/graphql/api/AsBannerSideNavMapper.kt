/*
 * Implements Apollo's ResponseFieldMapper for OffersQuery.AsBannerSideNav, with map giving the
 * reader unchanged to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsBannerSideNavMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
    override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
            OffersQuery.AsBannerSideNav.invoke(responseReader)
}
