package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates all reading to Squad.invoke; this class holds no state.
 */
public class MyMatchesCarouselQuerySquadMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Squad> {
  public override fun map(reader: ResponseReader): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(reader)
}
