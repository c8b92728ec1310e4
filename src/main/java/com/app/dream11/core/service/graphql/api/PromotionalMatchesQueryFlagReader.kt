package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used by FlagFieldReader to parse each flag element's object fields.
 */
internal object PromotionalMatchesQueryFlagReader : Function1<ResponseReader, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Flag = PromotionalMatchesQuery.Flag.invoke(reader)
}
