package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Builds one Squad from the nested reader handed over by MatchSquadField.
 */
internal object MatchSquadMapper : Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(reader)
}
