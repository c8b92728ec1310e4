package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one item of the edges list as a nested object.
internal object EdgesFieldReader : Lambda<MyMatchesCarouselQuery.Edge>(1),
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Edge> {
  /**
   * EdgeReader decodes the item's fields, so list items parse exactly as Edge.invoke does.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) =
        reader.readObject<MyMatchesCarouselQuery.Edge>(EdgeReader)
}
