/*
 * Supplies the text and click callbacks for a confirmation about blocking a user and leaving a
 * team chat. Each click is passed to an optional handler, and nothing happens when that handler is
 * null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11Pro.R
import o.DeprecatedSinceApi

class ExitOrBlockUserVM constructor(exitOrBlockUserHandler: ExitOrBlockUserHandler?
                                    , resourceProvider: DeprecatedSinceApi
                                    , invitorName: String, shouldShowReinviteOption: Boolean) : BaseObservable() {

    /**
     * The reinvite flag only chooses which string resource is used; both are formatted with
     * invitorName.
     */
    val description = when(shouldShowReinviteOption){
        true  -> resourceProvider.getString(R.string.text_block_user_and_exit_team_chat_confirmation_invite, invitorName)
        else -> resourceProvider.getString(R.string.text_block_user_and_exit_team_chat_confirmation, invitorName)
    }

    val exitClicked: () -> Unit? = {
        exitOrBlockUserHandler?.onExitClicked()
    }

    val exitAndBlockClicked: () -> Unit? = {
        exitOrBlockUserHandler?.onExitBlockClicked()
    }

    val cancelClicked: () -> Unit? = {
        exitOrBlockUserHandler?.onCancelClicked()
    }

    interface ExitOrBlockUserHandler {
        fun onExitClicked()
        fun onExitBlockClicked()
        fun onCancelClicked()
    }


}
