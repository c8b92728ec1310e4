/*
 * Lets Apollo map a live broadcast object by passing the reader unchanged to the LiveBroadcast
 * factory and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastMapper : ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
