/*
 * Sets the presenter's signupData flag to true, then runs the action returned by the presenter's
 * signupAction.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import common.StorylyPresenter

internal class SignupDataEnableAction(
    private val presenter: StorylyPresenter
): () -> Unit {
    override fun invoke() {
        presenter.signupData = true
        presenter.signupAction().invoke()
    }
}
