/*
 * Exposes the MatchHighlight factory as a singleton one-argument function, so a nested match
 * highlight can be read through a reader lambda.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object MatchHighlightReader : Lambda<MyMatchesCarouselQuery.MatchHighlight>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.MatchHighlight> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
