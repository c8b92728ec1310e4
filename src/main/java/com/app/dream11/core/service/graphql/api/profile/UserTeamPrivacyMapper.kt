package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Same parse as UserTeamPrivacyResponseMapper; both call UserTeamPrivacy.invoke.
 */
object UserTeamPrivacyMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.UserTeamPrivacy> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.UserTeamPrivacy {
    return ProfileQuery.UserTeamPrivacy.invoke(reader)
  }
}
