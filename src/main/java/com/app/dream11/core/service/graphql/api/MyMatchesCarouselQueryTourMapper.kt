package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter: map forwards the reader unchanged to Tour.invoke.
 */
public class MyMatchesCarouselQueryTourMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.Tour =
      MyMatchesCarouselQuery.Tour.invoke(reader)
}
