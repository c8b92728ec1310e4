package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader to a Flag; all parsing stays in Flag.invoke.
 */
public class PromotionalMatchesQueryFlagMapper : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
