/*
 * Exposes the InviterInfo invoke function as a function object taking a ResponseReader, for
 * reading that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object InviterInfoReader : Function1<ResponseReader, ContestListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(reader)
}
