/*
 * Exposes the Edge invoke function as a function object, which EdgesReader hands to readObject.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, ContestListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Edge =
      ContestListForGroupQuery.Edge.invoke(reader)
}
