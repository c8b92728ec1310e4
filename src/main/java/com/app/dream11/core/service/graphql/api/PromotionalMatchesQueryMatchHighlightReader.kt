package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Function1 form of MatchHighlightMapper; both end in MatchHighlight.invoke.
 */
internal object PromotionalMatchesQueryMatchHighlightReader :
    Function1<OnBackPressedDispatcherOwner, PromotionalMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: OnBackPressedDispatcherOwner): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
