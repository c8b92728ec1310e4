package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a one-to-one chat window: the DM channel's URL and opening screen as in every chat flow
 * state, plus the window's options as extras (the keys BaseChatFlowState names).
 */
class OneToOneChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    isFromProfile: Boolean = false,
    screenOpenedFrom: String = "",
    contestId: String? = null,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null,
) : BaseChatFlowState(channelUrl, FlowStates.ONE_TO_ONE_CHAT, screenOpenedFrom, routeName) {

    init {
        putExtra(argIsFromProfile, isFromProfile)
        if (contestId != null) {
            putExtra(argContestId, contestId)
        }
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(argShouldShowMenuBar, showMenuBar)
        putExtra(argContestChatType, contestChatType)
        putExtra(argEntryPointKey, entryPoint)
    }

    val contestId: String?
        get() = getString(argContestId)

    val shouldShowMenuBar: Boolean
        get() = getExtra(argShouldShowMenuBar) as? Boolean ?: true

    /** A window with a minimise button was opened over another screen, which awaits its promise. */
    val shouldResolveMinimizePromise: Boolean
        get() = showMinimizeButton()

    fun showMinimizeButton(): Boolean = getExtra(argIsMinimizeButton) as? Boolean ?: false
}
