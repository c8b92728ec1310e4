/*
 * Wraps GetSavedCardDetailQuery.Type.invoke as a function object that builds a Type from a
 * response reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReader : Function1<ResponseReader, GetSavedCardDetailQuery.Type> {
  override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Type =
      GetSavedCardDetailQuery.Type.invoke(reader)
}
