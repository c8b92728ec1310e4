/*
 * Maps the top-level response of ContestListForGroupQuery into its Data type by passing the
 * ResponseReader to the Data invoke function.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data =
      ContestListForGroupQuery.Data.invoke(responseReader)
}
