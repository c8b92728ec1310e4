/*
 * Exposes the GetContestListGroup invoke function as a function object taking a ResponseReader,
 * for reading that nested object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupReader : Function1<ResponseReader, ContestListForGroupQuery.GetContestListGroup> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup =
      ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
