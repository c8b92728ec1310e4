/*
 * Passes the profile's user type name to the callback, or an empty string when the type is null.
 */
package com.app.dream11.chat.presenters

import o.MiniProfileResponse as ProfileResponse

class OneToOneChatWindowPresenterGetUserType1(private val onUserType: (userType: String) -> Unit) :
  (ProfileResponse) -> Unit {
  override fun invoke(profileResponse : ProfileResponse) {
    onUserType(profileResponse.user.userType?.name ?: "")
  }
}
