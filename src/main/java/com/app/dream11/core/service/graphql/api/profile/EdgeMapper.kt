package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts MiniProfileQuery.Edge parsing to ResponseFieldMapper; stateless, any instance gives
 * identical results.
 */
public class EdgeMapper : ResponseFieldMapper<MiniProfileQuery.Edge> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
