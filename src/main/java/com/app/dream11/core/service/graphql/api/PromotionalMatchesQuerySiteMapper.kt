package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesQuerySiteMapper : ResponseFieldMapper<PromotionalMatchesQuery.Site?> {
  /**
   * The field rules live in Site.invoke; this only exposes it as ResponseFieldMapper.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(responseReader)
}
