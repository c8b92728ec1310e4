/*
 * Exposes Site parsing as a function value, passable wherever a ResponseReader-to-Site lambda is
 * expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, PromotionalMatchesQuery.Site> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(reader)
}
