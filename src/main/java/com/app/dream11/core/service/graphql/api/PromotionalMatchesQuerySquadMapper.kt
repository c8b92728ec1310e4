package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesQuerySquadMapper : ResponseFieldMapper<PromotionalMatchesQuery.Squad?> {
  /**
   * Delegates to Squad.invoke and returns non-null despite the nullable type parameter.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(responseReader)
}
