package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as OnBackPressedCancellable
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds one LiveBroadcast from the response reader through
 * MyMatchesCarouselQuery.LiveBroadcast.invoke.
 */
class LiveBroadcastMapper : OnBackPressedCancellable<MyMatchesCarouselQuery.LiveBroadcast> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
