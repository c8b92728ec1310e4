package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Singleton reader building a Tour from the reader it receives.
 */
internal object MatchTourReader : Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.Tour> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(reader)
}
