package com.app.dream11.chat.viewmodels

/** The exit-or-continue band of a group the user was invited to: its two choices. */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()
    fun onContinueClicked()
}
