/*
 * Error path of the user-type lookup: it reports an empty user type.
 */
package com.app.dream11.chat.presenters

class OneToOneChatWindowPresenterGetUserType2(private val onUserType: (userType: String) -> Unit) :
  (Throwable) -> Unit {
  override fun invoke(t : Throwable) {
    onUserType("")
  }
}
