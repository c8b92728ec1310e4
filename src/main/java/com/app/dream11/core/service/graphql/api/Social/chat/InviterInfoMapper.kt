/*
 * Lets Apollo map a response into ContestListForGroupQuery.InviterInfo through
 * ResponseFieldMapper, delegating the read to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InviterInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
