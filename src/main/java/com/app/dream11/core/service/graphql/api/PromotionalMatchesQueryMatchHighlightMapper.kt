package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Public mapper for MatchHighlight; MatchHighlightReader does the same job as a Function1.
 */
public class PromotionalMatchesQueryMatchHighlightMapper :
    ResponseFieldMapper<PromotionalMatchesQuery.MatchHighlight> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
}
