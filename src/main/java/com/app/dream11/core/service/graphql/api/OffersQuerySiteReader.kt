package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton Function1 wrapping OffersQuery.Site.invoke, reusable wherever a function is expected.
 */
internal object OffersQuerySiteReader : Function1<ResponseReader, OffersQuery.Site> {
  override fun invoke(reader: ResponseReader) = OffersQuery.Site.invoke(reader)
}
