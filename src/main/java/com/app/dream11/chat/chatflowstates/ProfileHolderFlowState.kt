/*
 * Stores profile-holder navigation arguments as keyed extras on a FlowState tagged
 * FlowStates.PROFILE_HOLDER; properties read them back with defaults, and fromFlowState rebuilds a
 * typed instance from any FlowState by copying the same keys.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

class ProfileHolderFlowState : FlowState {

    /**
     * Delegates with an empty team name and action and the badges flag false.
     */
    constructor(userId: Int?, guid: String = "", source: String) : this(userId, guid, source, "", "", false)

    constructor(userId: Int?, guid: String = "", source: String, oldTeamName: String = "", action: String = "", isBadgesFlow: Boolean = false) : super(FlowStates.PROFILE_HOLDER) {
        putExtra("userId", userId)
        // The key is spelled "guuid"; the guid getter and fromFlowState read that same spelling.
        putExtra("guuid", guid)
        putExtra(AppConstants.SOURCE, source)
        putExtra("teamName", oldTeamName)
        putExtra("action", action)
        putExtra("isBadgesFlow", isBadgesFlow)
    }

    val userId: Int
        get() = getInt("userId", 0)

    val guid: String
        get() = getString("guuid", "")

    val source: String
        get() = getString(AppConstants.SOURCE, "")

    companion object {
        fun fromFlowState(f: FlowState): ProfileHolderFlowState {
            // An instance already of this type is returned as is, with no copy.
            return if (f is ProfileHolderFlowState) {
                f
            } else {
                val userId: Int = f.getInt("userId", 0)
                val guid: String = f.getString("guuid") ?: ""
                val source: String = f.getString(AppConstants.SOURCE) ?: ""
                val teamName: String = f.getString("teamName") ?: ""
                val action: String = f.getString("action") ?: ""
                val isBadgesFlow: Boolean = f.getBoolean("isBadgesFlow")
                ProfileHolderFlowState(userId, guid, source, teamName, action, isBadgesFlow)
            }
        }
    }
}
