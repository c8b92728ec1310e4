package common

import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable

/**
 * The React Native contest routes the chat window opens from its navigation events
 * (BaseChatWindowFragment): the route for a contest flow state, with the state's extras as its
 * parameters.
 */
object ContestRouteHelper {
    /** A private contest made from chat: the state's extras (match, channel, source...). */
    @JvmStatic
    fun addPrivateContestParams(flowState: FlowState, params: MutableMap<String, in Serializable>) {
        FlowParamsMapper.copyParams(flowState, params)
    }

    /**
     * A group contest (CreateAutomaticContest, the window's event 12) starts at the tour picker with
     * its group and source, as the window's own tour-picker event (39) does.
     */
    @JvmStatic
    fun getRouteForFlowState(flowState: FlowState, params: MutableMap<String, in Serializable>): ReactRoute {
        FlowParamsMapper.copyParams(flowState, params)
        return when (flowState.flowState) {
            FlowStates.CREATE_AUTOMATIC_CONTEST -> ReactRoute.TourPicker
            else -> throw IllegalArgumentException("No contest route for ${flowState.flowState}")
        }
    }

    /**
     * A team shared in chat opens the team preview: a shared team (SharedTeamPreviewFlowState) with
     * the parameters the app's shared-team launch gives it (ReactHomeActivity.postCreate), any other
     * state with its extras.
     */
    @JvmStatic
    fun getTeamViewRoute(params: MutableMap<String, in Serializable>, flowState: FlowState, isFromChat: Boolean): ReactRoute {
        FlowParamsMapper.copyParams(flowState, params)
        (flowState as? SharedTeamPreviewFlowState)?.let {
            listOf<Pair<String, Serializable?>>("site" to it.site, "tourId" to it.tourId, "matchId" to it.matchId, "sourceScreen" to it.source,
                "previousScreen" to it.source, "snapshotId" to it.snapshotId, "sharedTeamDate" to it.sharedTime,
                "sharedTeamChannelUrl" to it.channelUrl, "senderId" to it.senderId, "shouldQueryUserTeam" to it.shouldQueryData
            ).forEach { (key, value) -> if (value != null) params[key] = value }
        }
        params["isFromChat"] = isFromChat
        return ReactRoute.TeamPreview
    }
}
