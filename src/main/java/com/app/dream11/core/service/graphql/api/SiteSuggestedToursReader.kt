package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.SuggestedTours
import o.OnBackPressedDispatcherOwner
import o.majorAxisDistance

/**
 * Stateless object that passes the reader straight to SuggestedTours.invoke. Parsing rules live
 * there, not here.
 */
internal object SiteSuggestedToursReader : majorAxisDistance<OnBackPressedDispatcherOwner, SuggestedTours> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): SuggestedTours =
      SuggestedTours.invoke(reader)
}
