package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a query response to its data.
 */
class DataFieldMapper : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
  /**
   * All field reading is delegated to Data.invoke; this mapper holds no state.
   */
  override fun map(responseReader: ResponseReader) = GetSavedCardDetailQuery.Data.invoke(responseReader)
}
