/*
 * Exposes the ContestSummary factory as a singleton function of a ResponseReader, usable wherever
 * a reader lambda is expected instead of a field mapper.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ContestSummaryReader : Lambda<MyMatchesCarouselQuery.ContestSummary>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.ContestSummary> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
