package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Top-level mapper producing Data; it holds no state and only forwards the reader.
 */
public class PromotionalMatchesQueryDataMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
