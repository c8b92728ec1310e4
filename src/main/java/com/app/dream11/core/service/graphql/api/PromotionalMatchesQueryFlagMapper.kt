package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Maps a reader to a Flag; all parsing stays in Flag.invoke.
 */
public class PromotionalMatchesQueryFlagMapper : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
