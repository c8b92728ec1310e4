/*
 * Implements ResponseFieldMapper by forwarding map to UserTeamPrivacy.invoke; the class holds no
 * state, so one instance can serve repeated reads.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserTeamPrivacyResponseMapper : ResponseFieldMapper<ProfileQuery.UserTeamPrivacy> {
  override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
