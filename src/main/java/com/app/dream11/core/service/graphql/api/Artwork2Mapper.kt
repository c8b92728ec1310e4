/*
 * Lets Apollo build an Artwork2 value through the ResponseFieldMapper interface by handing the
 * response reader straight to ShmeUpcomingMatchesQuery.Artwork2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artwork2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 =
      ShmeUpcomingMatchesQuery.Artwork2.invoke(responseReader)
}
