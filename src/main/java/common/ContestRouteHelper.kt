package common

import com.app.dream11.model.FlowState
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

    /** A team shared in chat opens the team preview with the state's extras. */
    @JvmStatic
    fun getTeamViewRoute(params: MutableMap<String, in Serializable>, flowState: FlowState, isFromChat: Boolean): ReactRoute {
        FlowParamsMapper.copyParams(flowState, params)
        params["isFromChat"] = isFromChat
        return ReactRoute.TeamPreview
    }
}
