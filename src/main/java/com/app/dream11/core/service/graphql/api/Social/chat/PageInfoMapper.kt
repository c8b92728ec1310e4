/*
 * Lets Apollo map a response into ContestListForGroupQuery.PageInfo through ResponseFieldMapper,
 * delegating the read to its invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo =
      ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
