/*
 * Exposes Tour parsing as a stateless function value that forwards the reader to Tour.invoke
 * unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchTourReader : Function1<ResponseReader, PromotionalMatchesQuery.Tour> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(reader)
}
