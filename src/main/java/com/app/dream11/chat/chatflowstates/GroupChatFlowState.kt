package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/**
 * Opens a group's chat window: the channel URL and opening screen as in every chat flow state,
 * plus the window's options as extras (the keys BaseChatFlowState names), which travel to the RN
 * route as they are.
 */
class GroupChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    screenOpenedFrom: String,
    contestId: String? = null,
    isGroupLeaderboard: Boolean = false,
    isMinimizeButtonVisible: Boolean = false,
    showMenuBar: Boolean = true,
    showGroupLeaderboard: Boolean = true,
    contestChatType: String = "none",
    entryPoint: String = "",
    routeName: String? = null,
) : BaseChatFlowState(channelUrl, FlowStates.GROUP_CHAT, screenOpenedFrom, routeName) {

    init {
        if (contestId != null) {
            putExtra(argContestId, contestId)
        }
        putExtra(argIsOpenGroupLeaderBoard, isGroupLeaderboard)
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(argShouldShowMenuBar, showMenuBar)
        putExtra(argShowGroupLeaderboardEntry, showGroupLeaderboard)
        putExtra(argContestChatType, contestChatType)
        putExtra(argEntryPointKey, entryPoint)
    }

    val contestId: String?
        get() = getString(argContestId)

    val shouldShowMenubar: Boolean
        get() = getExtra(argShouldShowMenuBar) as? Boolean ?: true

    /** A window with a minimise button was opened over another screen, which awaits its promise. */
    val shouldResolveMinimizePromise: Boolean
        get() = showMinimizeButton()

    fun showMinimizeButton(): Boolean = getExtra(argIsMinimizeButton) as? Boolean ?: false
}
