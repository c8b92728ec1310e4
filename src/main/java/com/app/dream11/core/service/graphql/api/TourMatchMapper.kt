package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

public class TourMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch?> {
  /**
   * Same parsing as TourMatchReader, exposed through the ResponseFieldMapper interface.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
