package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

// Reads one item of the squads list as a nested object.
internal object SquadsFieldReader : Lambda<MyMatchesCarouselQuery.Squad>(1),
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Squad> {
  /**
   * SquadReader decodes the item's fields, so list items parse exactly as Squad.invoke does.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) =
        reader.readObject<MyMatchesCarouselQuery.Squad>(SquadReader)
}
