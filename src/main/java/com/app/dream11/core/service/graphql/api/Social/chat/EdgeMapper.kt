/*
 * Lets Apollo build a ContestListForGroupQuery.Edge from a ResponseReader through
 * ResponseFieldMapper, delegating to the Edge invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<ContestListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge =
      ContestListForGroupQuery.Edge.invoke(responseReader)
}
