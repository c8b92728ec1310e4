package com.app.dream11.core.service.graphql.api.profile

import o.`OnBackPressedDispatcher$OnBackPressedCancellable`
import o.OnBackPressedDispatcherOwner

/**
 * Same parsing as UserTeamPrivacyMapper, offered through map instead of as a function.
 */
class UserTeamPrivacyResponseMapper : `OnBackPressedDispatcher$OnBackPressedCancellable`<ProfileQuery.UserTeamPrivacy> {
  override fun map(responseReader: OnBackPressedDispatcherOwner): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
