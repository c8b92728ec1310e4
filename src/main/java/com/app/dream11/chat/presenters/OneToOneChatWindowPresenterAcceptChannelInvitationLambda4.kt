/*
 * Callback that ignores its Boolean argument and does nothing.
 */
package com.app.dream11.chat.presenters

internal object OneToOneChatWindowPresenterAcceptChannelInvitationLambda4 : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {}
}
