/*
 * Function-object form of UserTeamPrivacy parsing; UserTeamPrivacyResponseMapper reaches the same
 * invoke through the ResponseFieldMapper interface instead.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserTeamPrivacyMapper : Function1<ResponseReader, ProfileQuery.UserTeamPrivacy> {
  override fun invoke(reader: ResponseReader): ProfileQuery.UserTeamPrivacy {
    return ProfileQuery.UserTeamPrivacy.invoke(reader)
  }
}
