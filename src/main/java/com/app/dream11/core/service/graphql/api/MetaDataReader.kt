/*
 * Function1 wrapper that turns a ResponseReader into OffersQuery.MetaData by calling MetaData's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetaDataReader : Function1<ResponseReader, OffersQuery.MetaData> {
  override fun invoke(reader: ResponseReader) = OffersQuery.MetaData.invoke(reader)
}
