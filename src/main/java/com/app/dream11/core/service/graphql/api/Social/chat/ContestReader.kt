/*
 * Exposes ContestListForGroupQuery.Contest's invoke as a function object taking a ResponseReader,
 * for use as a nested-object reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestReader : Function1<ResponseReader, ContestListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest =
      ContestListForGroupQuery.Contest.invoke(reader)
}
