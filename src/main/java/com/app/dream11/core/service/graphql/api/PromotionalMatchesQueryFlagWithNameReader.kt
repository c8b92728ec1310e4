package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used by FlagWithNameFieldReader to parse each element's object fields.
 */
internal object PromotionalMatchesQueryFlagWithNameReader : Function1<ResponseReader, PromotionalMatchesQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(reader)
}
