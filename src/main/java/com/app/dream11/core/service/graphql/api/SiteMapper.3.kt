package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

public class SiteMapper : ResponseFieldMapper<PromotionalMatchesQuery.Site?> {
  /**
   * The field rules live in Site.invoke; this only exposes it as ResponseFieldMapper.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(responseReader)
}
