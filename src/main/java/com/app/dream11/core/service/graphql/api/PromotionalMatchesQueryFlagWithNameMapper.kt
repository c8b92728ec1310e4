package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Maps a reader to FlagWithName; field parsing stays in FlagWithName.invoke.
 */
public class PromotionalMatchesQueryFlagWithNameMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
