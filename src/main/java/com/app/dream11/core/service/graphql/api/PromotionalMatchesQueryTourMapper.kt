package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesQueryTourMapper : ResponseFieldMapper<PromotionalMatchesQuery.Tour?> {
  /**
   * Delegates to Tour.invoke and returns non-null despite the nullable type parameter.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
