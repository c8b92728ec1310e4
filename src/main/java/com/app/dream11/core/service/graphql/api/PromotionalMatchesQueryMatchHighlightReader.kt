package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function1 form of MatchHighlightMapper; both end in MatchHighlight.invoke.
 */
internal object PromotionalMatchesQueryMatchHighlightReader :
    Function1<ResponseReader, PromotionalMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
