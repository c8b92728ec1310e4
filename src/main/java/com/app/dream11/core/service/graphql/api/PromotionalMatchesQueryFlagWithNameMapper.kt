package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a reader to FlagWithName; field parsing stays in FlagWithName.invoke.
 */
public class PromotionalMatchesQueryFlagWithNameMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
