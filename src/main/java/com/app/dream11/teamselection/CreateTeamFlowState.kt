package com.app.dream11.teamselection

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens team creation (or editing) for a match; every value travels as an extra. */
class CreateTeamFlowState(
    site: String,
    tourId: Int,
    matchId: Int,
    teamId: Int,
    contestId: Int,
    source: String,
    mode: String,
    isFromContestJoin: Boolean,
    contestName: String?,
    previousScreen: String,
    flow: String,
    extras: Map<String, java.io.Serializable>?,
) : FlowState(FlowStates.CREATE_TEAM, extras, site) {
    init {
        putExtra("site", site)
        putExtra("tourId", tourId)
        putExtra("matchId", matchId)
        putExtra("teamId", teamId)
        putExtra("contestId", contestId)
        putExtra("source", source)
        putExtra("mode", mode)
        putExtra("isFromContestJoin", isFromContestJoin)
        putExtra("contestName", contestName)
        putExtra("previousScreen", previousScreen)
        putExtra("flow", flow)
    }
}
