package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

/**
 * Stateless singleton passed wherever a one-argument function yielding a Tour is expected.
 */
internal object MyMatchesCarouselQueryTourReader : Lambda<MyMatchesCarouselQuery.Tour>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.Tour> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.Tour.invoke(reader)
}
