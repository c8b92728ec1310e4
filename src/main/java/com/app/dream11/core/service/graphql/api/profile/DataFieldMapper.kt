/*
 * Maps a GraphQL response reader to the query's Data result by delegating all parsing to Data's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
  public override fun map(responseReader: ResponseReader): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
