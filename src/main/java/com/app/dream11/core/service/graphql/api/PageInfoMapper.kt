/*
 * Builds a PageInfo from an Apollo response reader by passing the reader to that type's invoke
 * factory, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
