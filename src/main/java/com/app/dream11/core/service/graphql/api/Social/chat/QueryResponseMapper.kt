/*
 * Maps the top-level response of ContestListForGroupQuery into its Data type through
 * ResponseFieldMapper, passing the reader to the Data invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class QueryResponseMapper : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data =
      ContestListForGroupQuery.Data.invoke(responseReader)
}
