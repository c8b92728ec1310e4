package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader to a Match through Match.invoke, holding no state of its own.
 */
public class PromotionalMatchesQueryMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.Match> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(responseReader)
}
