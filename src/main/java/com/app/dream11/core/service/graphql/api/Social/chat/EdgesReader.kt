/*
 * Reads one list element as an Edge by handing EdgeReader to readObject; the nullable cast keeps a
 * null element as null.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgesReader : Function1<ResponseReader.ListItemReader, ContestListForGroupQuery.Edge?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge? =
      reader.readObject(EdgeReader) as ContestListForGroupQuery.Edge?
}
