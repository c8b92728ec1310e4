/*
 * Apollo field mapper that builds MiniProfileQuery.Edge by passing the response reader directly to
 * Edge's invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class EdgeMapper : ResponseFieldMapper<MiniProfileQuery.Edge> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
