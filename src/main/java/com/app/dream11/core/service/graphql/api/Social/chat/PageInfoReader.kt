/*
 * Exposes the PageInfo invoke function as a function object taking a ResponseReader, for reading
 * that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, ContestListForGroupQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(reader)
}
