package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import runtime.ResponseReader

/**
 * Parses the whole CommonMatches object, not its individual edge items.
 */
class CommonMatchesMapper : ResponseMapper<ProfileQuery.CommonMatches> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches? =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
