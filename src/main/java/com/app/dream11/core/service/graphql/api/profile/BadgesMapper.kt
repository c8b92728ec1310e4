/*
 * Wraps ProfileQuery.Badges' invoke factory as a ResponseFieldMapper, so a reader placed on a
 * badges object becomes that type.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BadgesMapper : ResponseMapper<ProfileQuery.Badges> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(responseReader)
}
