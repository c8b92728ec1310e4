/*
 * Wraps ProfileQuery.CommonMatches' invoke factory as a ResponseFieldMapper, so code that needs a
 * mapper object can build common matches from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonMatchesMapper : ResponseMapper<ProfileQuery.CommonMatches> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
