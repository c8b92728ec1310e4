/*
 * Turns a response reader into one TourMatch through the TourMatch invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class TourMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch?> {
  /**
   * The return type is non-null even though the mapper is declared for a nullable TourMatch.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
