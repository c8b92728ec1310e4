/*
 * Singleton function that builds a Squad from a ResponseReader; SquadsFieldReader passes it to
 * readObject to parse each item of the squads list.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object SquadReader : Lambda<MyMatchesCarouselQuery.Squad>(1),
    Function1<ResponseReader, MyMatchesCarouselQuery.Squad> {
  override fun invoke(reader: ResponseReader) = MyMatchesCarouselQuery.Squad.invoke(reader)
}
