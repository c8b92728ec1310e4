/*
 * Implements Apollo's ResponseFieldMapper for OffersQuery.Banner, with map forwarding the reader
 * unchanged to Banner's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BannerMapper : ResponseFieldMapper<OffersQuery.Banner> {
    override fun map(responseReader: ResponseReader): OffersQuery.Banner =
            OffersQuery.Banner.invoke(responseReader)
}
