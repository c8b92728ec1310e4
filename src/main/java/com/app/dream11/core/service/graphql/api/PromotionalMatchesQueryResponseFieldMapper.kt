/*
 * Builds the whole PromotionalMatchesQuery Data result by passing the root response reader to
 * Data's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryResponseFieldMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
