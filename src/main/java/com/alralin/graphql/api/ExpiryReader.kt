/*
 * Wraps GetSavedCardDetailQuery.Expiry.invoke as a function object that builds an Expiry from a
 * response reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpiryReader : Function1<ResponseReader, GetSavedCardDetailQuery.Expiry> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Expiry =
      GetSavedCardDetailQuery.Expiry.invoke(reader)
}
