/*
 * Holds the LiveBroadcast factory as a stateless singleton function of a ResponseReader, for APIs
 * that take a reader lambda rather than a mapper.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object LiveBroadcastReader : Lambda<MyMatchesCarouselQuery.LiveBroadcast>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.LiveBroadcast> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.LiveBroadcast.invoke(reader)
}
