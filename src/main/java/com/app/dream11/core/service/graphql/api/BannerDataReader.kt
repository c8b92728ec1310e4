/*
 * Function1 wrapper that turns a ResponseReader into OffersQuery.Data1 by calling Data1's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerDataReader : Function1<ResponseReader, OffersQuery.Data1> {
  override fun invoke(reader: ResponseReader) = OffersQuery.Data1.invoke(reader)
}
