/*
 * Reads one list element as a nested object and builds an OffersQuery.Data1 from it through
 * BannerDataReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerDataFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Data1> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(BannerDataReader)
}
