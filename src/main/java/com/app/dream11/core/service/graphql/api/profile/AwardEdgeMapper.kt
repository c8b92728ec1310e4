/*
 * Wraps ProfileQuery.AwardEdge's invoke factory as a ResponseFieldMapper, so code that needs a
 * mapper object can build award edges from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardEdgeMapper : ResponseMapper<ProfileQuery.AwardEdge> {
  override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(responseReader)
}
