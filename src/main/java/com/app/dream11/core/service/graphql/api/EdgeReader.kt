/*
 * Singleton function that builds an Edge from a ResponseReader; EdgesFieldReader hands it to
 * readObject to parse every item of the edges list.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object EdgeReader : Lambda<MyMatchesCarouselQuery.Edge>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.Edge> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.Edge.invoke(reader)
}
