package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used by MatchFieldReader to parse each match element's object fields.
 */
internal object PromotionalMatchesQueryMatchReader : Function1<ResponseReader, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Match = PromotionalMatchesQuery.Match.invoke(reader)
}
