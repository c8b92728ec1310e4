package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * flow state that contains data related to team share bottom sheet
 * [FlowStates.TEAM_SHARE_BOTTOM_SHEET]
 */


data class TeamShareFlowState(
    val teamId: Int,
    val roundId: Int,
    val site: String,
    val source: String
) : FlowState(FlowStates.TEAM_SHARE_BOTTOM_SHEET)
